/*
 * Pairs a performance target screen with its presenter. The presenter loads the time period, the
 * departments, one department's people and an existing target, and it creates or updates a target.
 * The View has one callback for each request.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.TargetDetail;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;

public interface PerformanceTargetSettingContract {

    interface View extends BaseView<Presenter> {
        void displayTime(YearAndMonth yearAndMonth);

        void displayDepartment(DepartmentListWrap departmentList);

        void displayDepartmentPerson(PersonListWrap personList);

        void createTargetResult(SimpleResult simpleResult);

        void displayTargetDetail(TargetDetail targetDetail);

        void updateTargetResult(SimpleResult simpleResult);
    }

    interface Presenter extends BasePresenter {
        void loadTime();

        void loadDepartment();

        void loadDepartmentPerson(String id);

        /**
         * Both createTarget and updateTarget take the target as a JSON string rather than an
         * entity, so the caller serialises the target before the call.
         */
        void createTarget(String targetJson);

        void loadTargetDetail(String id);

        void updateTarget(String targetJson);

        String getCompanyId();

        String getUserId();
    }
}
