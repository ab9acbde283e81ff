/*
 * Contract for a results detail screen: departments and time load without arguments, while target
 * detail, yearly bar chart, finish-rate bar chart and customer list load from a String condition.
 * Each Presenter load has one View display method for its entity.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.CompletionRateSimpleData;
import com.pelsafen.zbj.model.http.entity.CustomerList;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;
import com.pelsafen.zbj.model.http.entity.TargetDetail;
import com.pelsafen.zbj.model.http.entity.TrendChartSimpleData;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;

public interface ResultsTheDetailsContract {

    interface View extends BaseView<Presenter> {
        void displayDepartment(DepartmentListWrap departmentListWrap);

        void displayTargetDetail(TargetDetail targetDetail);

        void displayTime(YearAndMonth yearAndMonth);

        /**
         * The yearly chart uses TrendChartSimpleData, the same type as the trend chart contract,
         * while the finish-rate chart has its own CompletionRateSimpleData.
         */
        void displayBarChartYear(TrendChartSimpleData trendChartSimpleData);

        void displayBarChartFinishRate(CompletionRateSimpleData completionRateSimpleData);

        void displayCustomerList(CustomerList customerList);
    }

    interface Presenter extends BasePresenter {

        void loadDepartment();

        void loadTime();

        void loadTargetDetail(String condition);

        void loadBarChartYear(String condition);

        void loadBarChartFinishRate(String condition);

        void loadCustomerList(String condition);

        String getUserId();

        String getCompanyId();
    }
}
