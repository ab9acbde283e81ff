/*
 * Contract for a business report screen: the Presenter loads a person list, a year-and-month value
 * and the report for a Criteria. Each of these void loads has one matching View display method.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.BusinessReport;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;

public interface ReportBusinessContract {
    interface View extends BaseView<Presenter> {
        void displayPerson(PersonListWrap personListWrap);

        void displayTime(YearAndMonth yearAndMonth);

        void displayBusinessReport(BusinessReport businessReport);
    }

    interface Presenter extends BasePresenter {
        void loadPerson();

        void loadTime();

        void loadBusinessReport(Criteria criteria);

        /**
         * User and company ids are returned directly as strings rather than through a View
         * callback.
         */
        String getUserId();

        String getCompanyId();
    }
}
