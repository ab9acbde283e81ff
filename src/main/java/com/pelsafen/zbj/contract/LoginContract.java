package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.LoginResult;

/**
 * Pairs the login screen with its presenter.
 */
public interface LoginContract {

    interface View extends BaseView<Presenter> {
        void loginResult(LoginResult loginResult);

        /**
         * The SMS outcome arrives as a plain string, not a result object.
         */
        void getSMSResult(String result);
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes two password-like strings besides the phone.
         */
        void login(String phone, String password, String psd);

        void getByPhone(String account, String code);

        void getSMS(String account, String operation);

        void setUserId(String userId);

        void getTokenAsynch(String phone,String onePass);

        /**
         * The serial number is stored together with the login result.
         */
        void saveUserInfo(LoginResult loginResult,String serialNo);

        String getUserId();

        String getPhone();

        String getPassportId();

        String getAccount();
    }
}
