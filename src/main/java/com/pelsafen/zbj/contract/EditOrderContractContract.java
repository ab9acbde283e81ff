/*
 * Pairs an order edit screen with its presenter. The presenter loads the order detail and user
 * info, fetches a token and submits the edited DataBean. The View has separate callbacks for a
 * submit result and a submit failure.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface EditOrderContractContract {
    interface View extends BaseView<Presenter> {
        void displayDetail(OrderDetailSimpleDTO orderDetailSimpleDTO);

        void submitResult(SimpleResult simpleResult);

        void submitFailure();

        void displayUserInfo(LoginResult.DataEntity dataEntity);

        void loadOOSTokenResult(OosBean oosBean);
    }

    interface Presenter extends BasePresenter {
        void loadDetail(String orderId);

        void loadUserInfo();

        String getCompanyId();

        String getUserId();

        String getUserName();

        /**
         * Submits the DataBean nested in the same OrderDetailSimpleDTO type that displayDetail
         * receives.
         */
        void submitOrder(OrderDetailSimpleDTO.DataBean dataBean);

        void loadOOSToken();
    }
}
