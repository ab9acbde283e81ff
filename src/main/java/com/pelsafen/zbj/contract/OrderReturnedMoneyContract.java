/*
 * Pairs an order's received-payment screen with its presenter. The presenter loads payment info
 * and its Saas version by order id, and deletes a payment schedule. The View shows both info types
 * and the delete result.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.ReceivedPaymentDTO;
import com.pelsafen.zbj.model.http.entity.ReceivedPaymentSaasDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface OrderReturnedMoneyContract {

    interface View extends BaseView<Presenter>{
        void displayInfo(ReceivedPaymentDTO receivedPaymentDTO);

        void displayDeleteReceiveMoneyScheme(SimpleResult simpleResult);

        void displaySaasInfo(ReceivedPaymentSaasDTO receivedPaymentSaasDTO);
    }

    interface Presenter extends BasePresenter{
        void loadInfo(String orderId);

        void loadSaasInfo(String orderId);

        /**
         * A schedule is named by both the order id and its own drpScheduleId.
         */
        void deleteReceiveMoneyScheme(String orderId, String drpScheduleId);

        String getCompanyId();

        String getUserId();
    }
}
