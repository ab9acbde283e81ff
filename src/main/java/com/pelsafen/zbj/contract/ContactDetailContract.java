/*
 * View and presenter for one contact's detail screen. The presenter loads the contact by id,
 * deletes it by id and company id, and loads user info for a company. The view receives the
 * detail, the delete result and the UserInfo.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.ContactDetailInfo;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.UserInfo;

public interface ContactDetailContract {
    interface View extends BaseView<Presenter>{
        void showContactDetail(ContactDetailInfo contactDetailInfo);

        void deleteContactSuccess(SimpleResult simpleResult);
        void displayUserInfo(UserInfo userInfo);
    }

    interface Presenter extends BasePresenter{

        /**
         * 单个联系人详情
         * @param id
         */
        void loadContactDetail(String id);

        /**
         * 删除单个联系人
         * @param id
         * @param companyId
         */
        void deleteContact(String id,String companyId);

        /**
         * The company id can come from getCompany below; the result arrives through
         * displayUserInfo.
         */
        void loadUserInfo(String companyId);
        /**
         * The company getter here is named getCompany, not getCompanyId as in sibling contracts.
         */
        String getCompany();
        String getUserId();
    }
}
