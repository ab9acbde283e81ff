/*
 * Pairs a profile view, given head, name, company, phone and email as plain Strings, with a
 * presenter that loads this information or logs out.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;

public interface MeContract {
     interface View extends BaseView<Presenter>{
        void displayInformation(String head,String name,String company,String phone,String email);
    }

    interface Presenter extends BasePresenter{
        void loadUserInformation();

        void logout();

        String getUserId();
    }
}
