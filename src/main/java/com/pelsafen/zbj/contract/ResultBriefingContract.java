/*
 * Contract for a results briefing screen: three loads take no arguments (persons, departments and
 * a sale-amount and new-customer permission), and seven take a String condition. Each Presenter
 * load has one View display method with the entity it fetches. User and company ids are read
 * directly.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.CustomerConversionRate;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.ReportPublicCustomerWrap;
import com.pelsafen.zbj.model.http.entity.ResultBriefingDetail;
import com.pelsafen.zbj.model.http.entity.SaleFunnelWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;

public interface ResultBriefingContract {
    interface View extends BaseView<Presenter> {
        void displayPerson(PersonListWrap personListWrap);

        void displayDepartment(DepartmentListWrap departmentListWrap);

        /**
         * The permission is reported as a plain SimpleResult rather than as a dedicated entity.
         */
        void displaySaleAmountAndNewCustomerPermission(SimpleResult simpleResult);

        /**
         * Execution data arrives as a LeftCondition, the same type ResultBriefingListContract uses
         * for its show-condition callback.
         */
        void displayExecution(LeftCondition condition);

        void displayAllocation(ReportPublicCustomerWrap publicCustomerWrap);

        /**
         * Receive-money statistics and customer loss analysis both arrive as TrendChartCustomer,
         * the type the trend chart contract uses for its source, level and type charts.
         */
        void displayReceiveMoneyStatistics(TrendChartCustomer trendChartCustomer);

        void displayCustomerLoseAnalysis(TrendChartCustomer trendChartCustomer);

        void displayDetail(ResultBriefingDetail result);

        void displayFunnel(SaleFunnelWrap saleFunnelWrap);

        void displayCustomerConversionRate(CustomerConversionRate customerConversionRate);
    }

    interface Presenter extends BasePresenter {
        void loadPerson();

        void loadDepartment();

        void loadSaleAmountAndNewCustomerPermission();

        void loadExecution(String condition);

        void loadAllocation(String condition);

        void loadReceiveMoneyStatistics(String condition);

        void loadCustomerLoseAnalysis(String condition);

        void loadDetail(String condition);

        void loadFunnel(String condition);

        void loadCustomerConversionRate(String condition);

        String getUserId();

        String getCompanyId();
    }
}
