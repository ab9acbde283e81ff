/*
 * Contract for registration by phone: the Presenter requests an SMS code, checks a phone number,
 * registers with phone, password and code, and saves a LoginResult. Each step except saveUserInfo
 * has its own View callback.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface RegisterContract {

    interface View extends BaseView<Presenter> {
        void getSMSResult(String message);

        void checkPhoneResult(SimpleResult result);

        void displayRegister(LoginResult result);
    }

    interface Presenter extends BasePresenter {
        void getSMS(String operationType, String phone);

        void checkPhone(String phone);

        void register(String phone, String password, String authCode);

        void saveUserInfo(LoginResult result);
    }
}
