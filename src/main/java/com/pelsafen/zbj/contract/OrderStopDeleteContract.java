/*
 * Pairs a screen for changing an order's status or deleting the order with its presenter. The
 * presenter loads dictionary data for an order id, updates the status, or deletes. The View shows
 * the dictionary and both outcomes.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface OrderStopDeleteContract {

    interface View extends BaseView<Presenter> {

        void displayInformation(DictDTO dictDTO);

        void updateStatusResult(SimpleResult simpleResult);

        void deleteOrder(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter {

        void load(String orderId);

        void updateStatus(BusinessStatus businessStatus);

        void deleteOrder(BusinessStatus orderStatus);

        String getUserId();

        String getUserName();
    }
}
