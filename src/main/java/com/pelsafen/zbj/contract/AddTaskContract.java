/*
 * View and presenter for creating or editing a task. The presenter loads dictionary info for a
 * company, task details by id and user info, and either creates or updates a task bean. The view
 * receives a separate result callback for each of these.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.model.http.entity.TaskDetailInfo;

public interface AddTaskContract {

    interface  View extends BaseView<Presenter>{
        void displayInformation(DictDTO dictDTO);
        void createTaskResult(SimpleResult simpleResult);
        void updateTaskResult(SimpleResult simpleResult);
        void loadUserInfoResult(LoginResult.DataEntity dataEntity);
        void loadTaskDetailsResult(TaskDetailInfo taskDetailInfo);
    }

    interface  Presenter extends BasePresenter{
        /**
         * Create and update take the same bean type; their outcomes come back through the separate
         * createTaskResult and updateTaskResult callbacks.
         */
        void createTask(Task.DataBean.ContentBean bean);
        void updateTask(Task.DataBean.ContentBean bean);
        void load(String companyId);
        /**
         * Details arrive in loadTaskDetailsResult.
         */
        void loadTaskDetails(String taskId);
        void loadUserInfo();
    }

}
