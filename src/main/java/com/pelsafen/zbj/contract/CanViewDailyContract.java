/*
 * View and presenter for browsing other users' dailies. The presenter loads a user's daily papers
 * for a Criteria, the year and month options, and the list of people. The view has one callback
 * for each.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.MyDailySource;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;

public interface CanViewDailyContract {

    interface  View extends BaseView<Presenter>{
        void displayDailyPaperByUser(MyDailySource myDailySource);
        void displayTime(YearAndMonth yearAndMonth);
        void displayPerson(PersonListWrap personListWrap);
    }

    interface  Presenter extends BasePresenter{
        String getUserId();
        String getCompanyId();
        /**
         * The Criteria carries the selection; results come back through displayDailyPaperByUser.
         */
        void loadDailyPaperByUser(Criteria criteria);
        void loadTime();
        void loadPerson();
    }
}
