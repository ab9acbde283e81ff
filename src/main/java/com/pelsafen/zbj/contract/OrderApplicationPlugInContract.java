/*
 * Pairs a view that shows an ApplicationPlugInDTO with a presenter that loads it for one order id
 * and exposes the current company id.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.ApplicationPlugInDTO;

public interface OrderApplicationPlugInContract {

    interface View extends BaseView<Presenter> {
        void displayInfo(ApplicationPlugInDTO applicationPlugInDTO);
    }

    interface Presenter extends BasePresenter {
        void loadInfo(String orderId);
        String getCompanyId();
    }
}
