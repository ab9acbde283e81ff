/*
 * Pairs a contact screen with its presenter. The presenter loads a contact by its contacts id,
 * sends a ContactPersonDTO update or deletes the contact. The View receives the detail and the
 * outcomes of the update and the delete.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.ContactDetailInfo;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface EditContactContract {

    interface View extends BaseView<Presenter> {
        void showContactDetail(ContactDetailInfo detailInfo);

        void updateSuccess(SimpleResult simpleResult);

        void deleteContactSuccess(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter {
        void loadContactDetail(String contactsId);

        /**
         * The detail arrives as ContactDetailInfo, but the update takes a ContactPersonDTO, so
         * edited values have to be carried into the other type.
         */
        void updateContactEdit(ContactPersonDTO contactEdit);

        void deleteContact(String contactsId,String customerId);

        String getUserId();

        String getHead();

        String getCompanyName();
    }
}
