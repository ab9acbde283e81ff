/*
 * Contract for a customer report screen with five loads: person list, time, customer report by
 * Criteria, customer source and source analysis by Criteria. Each Presenter load returns void and
 * has one View display method that takes the loaded entity.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.CustomerReport;
import com.pelsafen.zbj.model.http.entity.CustomerSource;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;

public interface ReportCustomerContract {
    interface View extends BaseView<Presenter> {
        void displayPerson(PersonListWrap personListWrap);

        void displayTime(YearAndMonth yearAndMonth);

        void displayCustomerReport(CustomerReport customerReport);

        void displayCustomerSource(DictDTO dictDTO);

        void displaySourceAnalysis(CustomerSource customerSource);
    }

    interface Presenter extends BasePresenter {
        void loadPerson();

        void loadTime();

        void loadCustomerReport(Criteria criteria);

        String getUserId();

        String getCompanyId();

        /**
         * loadCustomerSource takes no arguments and pairs with displayCustomerSource, which
         * receives a DictDTO rather than the CustomerSource type used by the source analysis.
         */
        void loadCustomerSource();

        void loadSourceAnalysis(Criteria criteria);
    }
}
