/*
 * View and presenter for changing a password after SMS verification: request a code, then submit
 * the new password with the code. Both results reach the view as strings.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;

public interface ChangePasswordContract {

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
         * 修改密码
         * @param password
         * @param verificationCode
         */
        void modifyPassword(String password, String verificationCode);

        /**
         * The stored phone is the number the view would pass to getSMS.
         */
        String getPhone();

        String getId();
    }

}
