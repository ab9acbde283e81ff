/*
 * View and presenter for changing the bound phone: request an SMS code, then submit the new phone
 * with that code. Both outcomes reach the view as strings.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;

public interface ChangeBindingPhoneContract {

    interface  View extends BaseView<Presenter>{
        void getSMSResult(String result);
        void modifyResult(String result);
    }

    interface  Presenter extends BasePresenter{
        /**
         * 获取验证码
         * @param phone
         * @param app
         */
        void getSMS(String operationType, String phone);

        /**
         * 修改电话
         * @param phone
         * @param verificationCode
         */
        void changePhone(String phone, String verificationCode);

        /**
         * These getters supply the stored id and current phone.
         */
        String getId();

        String getPhone();
    }

}
