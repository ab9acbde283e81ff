package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.BelongCompany;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

/**
 * Contract for choosing the company an account belongs to; it covers login, saving the user and
 * setting the default company.
 */
public interface BelongCompanyContract {

    interface  View extends BaseView<Presenter>{
        void displayCompanyData(BelongCompany belongCompany);

        /**
         * Receives the whole LoginResult, not just its DataEntity.
         */
        void loginResult(LoginResult dto);

        void setDefaultCompanySuccess(SimpleResult data);
    }

    interface  Presenter extends BasePresenter{
        /**
         * 公司ID
         * @param companyId
         */
        void loadCompanyList(String companyId);

        /**
         * 登录
         * @param phone
         * @param ip
         */
        void getByPhone(String phone, String ip);

        /**
         * 获取电话
         * @return
         */
        String getPhone();

        /**
         * 获取账户
         * @return
         */
        String getAccount();

        /**
         * Returns the stored password entry, which login leaves empty so no password is kept.
         */
        String getPassWord();

        /**
         * 获取返回值，保存用户信息
         * @param result
         * @param password
         */
        void saveUserInfo(LoginResult result,String password);

        /**
         * 设置默认公司
         * @param companyId
         * @param passportId
         */
        void setDefaultCompany(String companyId, String passportId);
    }

}
