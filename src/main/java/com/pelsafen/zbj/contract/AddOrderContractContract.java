/*
 * View and presenter for adding an order contract. The presenter loads user info, contacts
 * matching a Criteria and an OOS token, and submits an order data bean. The view gets each result,
 * plus a submit outcome that arrives either as a result or as a failure signal.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Contact;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface AddOrderContractContract {

    interface  View extends BaseView<Presenter>{
        void displayContact(Contact contact);
        void loadOOSTokenResult(OosBean oosBean);
        void submitResult(SimpleResult simpleResult);
        /**
         * Takes no argument, unlike submitResult, so the view learns only that submission failed,
         * not why.
         */
        void submitFailure();
        void displayUserInfo(LoginResult.DataEntity dataEntity);
    }

    interface  Presenter extends BasePresenter{
        void loadUserInfo();
        void loadContact(Criteria criteria);
        /**
         * The resulting OosBean reaches the view through loadOOSTokenResult, which is separate
         * from the order submission.
         */
        void loadOOSToken();
        String getCompanyId();
        String getUserId();
        String getUserName();
        void submitOrder(OrderDetailSimpleDTO.DataBean dataBean);
    }

}
