/*
 * Pairs a customer-loss analysis screen with its presenter. The presenter's load calls all return
 * void, so their results have to come back another way. The View declares one callback for each
 * kind of result: the trend chart, the person list, the year-and-month and dictionary entries.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;

public interface CustomerLoseAnalysisContract {

    interface View extends BaseView<Presenter> {
        void displayCustomerLoseAnalysis(TrendChartCustomer customerTrend);
        void displayPerson(PersonListWrap personList);
        void displayTime(YearAndMonth yearAndMonth);
        /**
         * The code comes back with the dictionary, so this one callback can serve several
         * loadDictType requests and tell them apart.
         */
        void displayDictType(String code, DictDTO dictDTO);
    }

    interface Presenter extends BasePresenter {
        String getUserId();
        void loadPerson();
        void loadCustomerLoseAnalysis(String userIds);
        void loadTime();
        void loadDictType(String code);
        String getCompanyId();
    }
}
