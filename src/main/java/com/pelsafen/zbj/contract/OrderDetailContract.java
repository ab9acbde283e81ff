/*
 * Pairs an order detail page with its presenter. The presenter loads the order info, a Saas
 * version of it by the same order id, and a customer's detail by customer id. Each of these is
 * shown through its own View callback.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.OrderDetailSaasDTO;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;

public interface OrderDetailContract {

    interface View extends BaseView<Presenter> {
        void displayInfo(OrderDetailSimpleDTO orderDetailSimpleDTO);

        void displayCustomerInfo(CustomerDetailWrap customerDetailWrap);

        void displaySaasInfo(OrderDetailSaasDTO orderDetailSaasDTO);
    }

    interface Presenter extends BasePresenter {
        void loadInfo(String orderId);

        void loadCustomerInfo(String customerId);

        void loadSaasInfo(String orderId);

        String getCompanyId();

        String getUserId();
    }
}
