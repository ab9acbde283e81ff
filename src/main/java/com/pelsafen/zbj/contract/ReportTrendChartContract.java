/*
 * Contract for a trend chart report: persons and time load without arguments, and eight list or
 * chart loads each take a String condition. The View receives results as CustomerList,
 * TrendChartCustomer or TrendChartSimpleData, and user and company ids are read directly.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.CustomerList;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;
import com.pelsafen.zbj.model.http.entity.TrendChartSimpleData;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;

public interface ReportTrendChartContract {
    interface View extends BaseView<Presenter> {
        void displayPerson(PersonListWrap personListWrap);

        void displayTime(YearAndMonth yearAndMonth);

        void displayCustomerList(CustomerList customerList);

        /**
         * Source, level and type all arrive as TrendChartCustomer, so one chart model serves all
         * three breakdowns.
         */
        void displayCustomerSource(TrendChartCustomer trendChartCustomer);

        void displayCustomerLevel(TrendChartCustomer trendChartCustomer);

        void displayCustomerType(TrendChartCustomer trendChartCustomer);

        void displayLineChartMonth(TrendChartSimpleData trendChartSimpleData);

        void displayBarChartYear(TrendChartSimpleData trendChartSimpleData);
    }

    interface Presenter extends BasePresenter {
        void loadPerson();

        void loadTime();

        void loadCustomerList(String condition);

        void loadCustomerSource(String condition);

        void loadCustomerLevel(String condition);

        void loadCustomerType(String condition);

        /**
         * The two sale-amount loads have no View method of their own; the View's only CustomerList
         * method is displayCustomerList, and TrendChartSimpleData goes to displayLineChartMonth or
         * displayBarChartYear.
         */
        void loadSaleAmountCustomerList(String condition);

        void loadSaleAmountBarChartYear(String condition);

        void loadBarChartYear(String condition);

        void loadLineChartMonth(String condition);

        String getUserId();

        String getCompanyId();
    }
}
