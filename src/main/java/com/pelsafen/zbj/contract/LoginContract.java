/*
 * Pairs a login screen with its presenter. The presenter logs in by account and password or by
 * phone, requests an SMS and stores the login result. The View receives the LoginResult and the
 * SMS reply.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.LoginResult;

public interface LoginContract {

    interface View extends BaseView<Presenter> {
        void loginResult(LoginResult loginResult);

        /**
         * The SMS reply arrives as a plain String rather than as an entity, unlike loginResult.
         */
        void getSMSResult(String result);
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes the account, its password and this device's IP address.
         */
        void login(String account, String password, String ip);

        void getByPhone(String phone, String ip);

        void getSMS(String operationType, String phone);

        void setUserId(String userId);

        void getTokenAsynch(String phone,String ip);

        /**
         * The password is stored together with the login result.
         */
        void saveUserInfo(LoginResult loginResult,String password);

        String getUserId();

        String getPhone();

        String getPassportId();

        String getAccount();
    }
}
