/*
 * Contract for a task list screen: the Presenter loads tasks for a progress-state string and loads
 * a filter with no arguments. The View receives a Task and a Condition respectively, and user and
 * company ids are read directly.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.Task;

public interface TaskContract {
    interface View extends BaseView<Presenter> {
        void displayContent(Task contentEntities);

        void displayFilter(Condition condition);
    }

    interface Presenter extends BasePresenter {
        void loadContent(String progressState);

        void loadFilter();

        String getUserId();

        String getCompanyId();
    }

}
