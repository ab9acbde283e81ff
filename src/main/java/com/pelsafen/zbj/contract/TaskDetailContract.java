/*
 * Contract for a task detail screen: by id, the Presenter loads details, deletes a task, changes
 * its status and loads customer info. Delete and status change report success through View methods
 * with no arguments, so failures have no callback here.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.TaskDetailInfo;

public interface TaskDetailContract {
    interface View extends BaseView<Presenter> {
        void displayInformation(TaskDetailInfo info);

        void deleteTaskSuccess();

        void updateTaskStatusSuc();

        void displayCustomerInfo(CustomerDetailWrap customerDetail);
    }

    interface Presenter extends BasePresenter {
        void load(String id);

        void deleteTask(String id);

        void updateTaskStatus(String id, String status);

        void loadCustomerInfo(String id);
    }
}
