/*
 * View and presenter for a user's own contact list. The presenter loads contacts for a Criteria,
 * fetches a contact count by id and deletes one contact by id and company id. Each request has its
 * own view callback.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Contact;
import com.pelsafen.zbj.model.http.entity.ContactPersonType;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

/**
 * 联系人
 */
public interface  ContactsContract {
    interface View extends BaseView<Presenter>{
        void showContact(Contact contact);

        void displayContactPersonCount(ContactPersonType contactPersonType);
        void deleteContactSuccess(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter{

        /**
         * 获取个人所有联系人
         */
        void loadContact(Criteria criteria);

        /**
         * 获取个人联系人数
         * @param id
         */
        void contactPersonCount(String id);

        /**
         * 删除单个联系人（根据联系人id和companyId）
         * @param id
         * @param companyId
         */
        void deleteContact(String id,String companyId);
        /**
         * These getters supply the ids callers pass back into the methods above, such as the
         * company id for deleteContact.
         */
        String getCompanyId();
        String getUserId();
    }


}
