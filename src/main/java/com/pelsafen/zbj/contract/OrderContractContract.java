/*
 * Pairs an order contract screen with its presenter. The presenter loads filter conditions and the
 * content for an order id. The View shows a Condition and a DataBackupsDTO.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;

public interface OrderContractContract {

    interface View extends BaseView<Presenter>{
        void displayFilter(Condition condition);

        void displayContent(DataBackupsDTO dataBackupsDTO);
    }

    interface Presenter extends BasePresenter{
        void loadFilter();

        void loadContent(String orderId);

        String getCompanyId();

        String getUserId();
    }
}
