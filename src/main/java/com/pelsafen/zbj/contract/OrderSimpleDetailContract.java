/*
 * Pairs a view with a presenter that loads an order's simple detail and its Saas detail by the
 * same order id. The View has one callback for each type, and the presenter exposes only the
 * company id.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.OrderDetailSaasDTO;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;

public interface OrderSimpleDetailContract {

    interface View extends BaseView<Presenter> {
        void displayInfo(OrderDetailSimpleDTO orderDetailSimpleDTO);

        void displaySaasInfo(OrderDetailSaasDTO dto);
    }

    interface Presenter extends BasePresenter {
        void loadInfo(String orderId);

        void loadSaasInfo(String orderId);

        String getCompanyId();
    }
}
