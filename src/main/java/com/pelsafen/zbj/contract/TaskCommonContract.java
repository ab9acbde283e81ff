/*
 * Contract for loading tasks: the Presenter loads with a Criteria, and the View receives a Task
 * through displayInfo. The only getter exposed is the user id.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.Task;

public interface TaskCommonContract {

    interface View extends BaseView<Presenter> {
        void displayInfo(Task result);
    }

    interface Presenter extends BasePresenter {

        void loadInfo(Criteria criteria);

        String getUserId();

    }
}
