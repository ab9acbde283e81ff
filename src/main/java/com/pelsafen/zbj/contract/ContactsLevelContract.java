/*
 * View and presenter for the company-wide contact list. The presenter loads contacts for a
 * Criteria, the super admin for a company and user, and the company's contact count, and deletes
 * one contact by id and company id. The view has one callback per request.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Contact;
import com.pelsafen.zbj.model.http.entity.ContactPersonType;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.SupperAdminDTO;

/**
 * 联系人
 */
public interface ContactsLevelContract {
    interface View extends BaseView<Presenter>{
        void showContact(Contact contact);


        /**
         * Receives the SupperAdminDTO requested by loadSuperAdmin.
         */
        void displaySuperAdmin(SupperAdminDTO supperAdminDTO);
        void displayContactPersonCount(ContactPersonType contactPersonType);
        void deleteContactSuccess(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter{
        /**
         * 获取公司所有联系人
         * @param criteria
         */
        void loadContact(Criteria criteria);

        /**
         * 获取超级管理员
         * @param companyId
         * @param userId
         */
        void loadSuperAdmin(String companyId, String userId);

        /**
         * 获取公司联系人数
         * @param companyId
         */
        void contactPersonCount(String companyId);

        /**
         * 删除单个联系人（根据联系人id和companyId）
         * @param id
         * @param companyId
         */
        void deleteContact(String id,String companyId);

        /**
         * These getters expose the stored company and user ids.
         */
        String getCompanyId();

        String getUserId();
    }
}
