/*
 * Pairs the home page with its presenter. The presenter loads the banner, function menu, result
 * briefing, unread messages and the user's company list. It also switches company and fetches or
 * saves user info. The View has a display or result callback for each of these. The getters expose
 * the current company id and name, user id, phone and passport id.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Banner;
import com.pelsafen.zbj.model.http.entity.BelongCompany;
import com.pelsafen.zbj.model.http.entity.FunctionMenuWrap;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.MessageNoRead;
import com.pelsafen.zbj.model.http.entity.ResultBriefing;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

public interface HomePageContract {

    interface View extends BaseView<Presenter> {

        void displayBanner(Banner banner);

        void displayFunctionMenu(FunctionMenuWrap functionMenuList);

        void displayResultBriefing(ResultBriefing resultBriefing);

        void displayUserInfo(LoginResult loginResult);

        /**
         * Carries no data, so any loaded user info has to reach the View some other way, such as
         * displayUserInfo.
         */
        void loadUserInfoResult();

        void displayNewMessage(MessageNoRead messageNoRead);

        void displayCompanyList(BelongCompany belongCompany);

        void setCompanyResult(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter {

        void loadBanner();

        void loadFunctionMenu();

        void loadResultBriefing();

        void loadMessageRemind(String linkman);

        void loadCompanyList(String userId);

        void setCompany(String userId, String userName);

        /**
         * Looks up user info by phone plus the onePass value, apart from the id-based loadUserInfo
         * below.
         */
        void loadUserInfoByPhone(String phone, String onePass);

        void loadUserInfo(String userId);

        void saveUserInfo(LoginResult loginResult);

        String getCompanyId();

        String getCompanyName();

        String getUserId();

        String getPhone();

        String getPassportId();

    }
}
