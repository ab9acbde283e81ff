/*
 * View and presenter for adding a contact person. The presenter loads display information and the
 * stored user info and submits a ContactPersonDTO. The view receives a plain string, the user data
 * and the SimpleResult of creation.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface AddContactContract {

    interface  View extends BaseView<Presenter>{
        void displayInformation(String result);
        void createContactResult(SimpleResult simpleResult);
        void loadUserInfoResult(LoginResult.DataEntity dataEntity);
    }

    interface  Presenter extends BasePresenter{

        /**
         * Takes no arguments, so whatever it fetches must come from state the presenter already
         * holds.
         */
        void load();

        void createContact(ContactPersonDTO contactPerson);

        void loadUserInfo();
    }

}
