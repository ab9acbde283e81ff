/*
 * Contract for a task report screen: the Presenter loads persons, a year-and-month value and the
 * task report for a Criteria. Each result goes to its own View display method.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.TaskReport;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;

public interface ReportTaskContract {
    interface View extends BaseView<Presenter> {
        void displayPerson(PersonListWrap personListWrap);

        void displayTime(YearAndMonth yearAndMonth);

        void displayTaskReport(TaskReport taskReport);
    }

    interface Presenter extends BasePresenter {
        void loadPerson();

        void loadTime();

        void loadTaskReport(Criteria criteria);

        /**
         * These two getters return plain strings at once, unlike the void loads above.
         */
        String getUserId();

        String getCompanyId();
    }
}
