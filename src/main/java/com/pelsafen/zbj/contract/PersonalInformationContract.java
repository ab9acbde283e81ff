/*
 * Pairs a personal information screen with its presenter. The presenter loads the profile, saves a
 * birthday from a year and a month, and exposes new name, sex and mail values. The View takes
 * seven plain Strings.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;

public interface PersonalInformationContract {

     interface View extends BaseView<Presenter>{
        void displayInformation(String name,String head,String sex,String birthday,
                                String phone,String mail,String address);
    }

    interface Presenter extends BasePresenter{
        void loadUserInformation();

        void saveBirthday(String year, String month);

        String getNewName();

        String getNewSex();

        String getNewMail();

        String getHead();

        String getUserId();

    }
}
