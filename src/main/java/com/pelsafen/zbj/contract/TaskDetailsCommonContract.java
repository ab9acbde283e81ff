/*
 * Contract for task details: one Presenter load takes a string id, and one View method receives a
 * TaskDetailInfo.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.TaskDetailInfo;

public interface TaskDetailsCommonContract {

    interface View extends BaseView<Presenter> {
        void displayInformation(TaskDetailInfo info);
    }

    interface Presenter extends BasePresenter {
        void loadInfo(String id);
    }

}
