/*
 * Contract for a contact list: the Presenter loads contacts from one string parameter named bean,
 * and the View receives a ContactListWrap. User and company ids are read directly.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.ContactListWrap;

public interface SimpleContactContract {


    interface View extends BaseView<Presenter> {
        void displayContact(ContactListWrap contactList);
    }

    interface Presenter extends BasePresenter {

        void loadContact(String bean);

        String getUserId();

        String getCompanyId();
    }
}
