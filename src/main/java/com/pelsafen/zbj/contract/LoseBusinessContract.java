/*
 * Pairs a screen for changing a business's status or deleting the business with its presenter. The
 * presenter loads dictionary data by id, updates the status, or deletes. The View shows the
 * dictionary and both outcomes.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface LoseBusinessContract {

    interface View extends BaseView<Presenter> {

        void displayInformation(DictDTO dictDTO);

        void updateStatusResult(SimpleResult simpleResult);

        void deleteBusiness(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter {

        void load(String id);

        void updateStatus(BusinessStatus businessStatus);

        void deleteBusiness(String businessId,BusinessStatus businessStatus);

        String getUserId();

        String getUserName();
    }
}
