/*
 * View and presenter for binding a phone number: the presenter requests an SMS code for an
 * operation type and phone, then submits the phone with the verification code. Its results are a
 * string for the SMS request and UserInfo for the binding.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.UserInfo;

public interface BindingPhoneContract {

    interface  View extends BaseView<Presenter>{
        void getSMSResult(String result);

        void displayBindingPhone(UserInfo userInfo);
    }

    interface  Presenter extends BasePresenter{
        /**
         * 获取验证码
         * @param phone
         * @param app
         */
        void getSMS(String operationType, String phone);

        /**
         * 绑定电话
         * @param phone
         * @param verificationCode
         */
        void bindingPhone(String phone, String verificationCode);

        /**
         * Takes the UserInfo type that displayBindingPhone receives.
         */
        void saveUserInfo(UserInfo userInfo);
    }

}
