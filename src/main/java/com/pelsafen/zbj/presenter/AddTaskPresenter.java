/*
 * Presenter for a screen that creates or edits a task. It loads dictionary entries and task
 * details, builds the current user from stored preferences, and posts the task as JSON to a create
 * or an update endpoint. Each network call passes through the shared scheduler transformer and
 * forwards its successful result to the view. Every call is tracked in one CompositeSubscription
 * that unSubscribe clears. Create and update failures appear as a short Toast carrying the error
 * message, while load failures reach no callback.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.AddTaskContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.model.http.entity.TaskDetailInfo;
import com.pelsafen.zbj.model.preference.SPUtil;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AddTaskPresenter implements AddTaskContract.Presenter{
    private final Context context;
    private final AddTaskContract.View atView;
    private CompositeSubscription subscriptions;

    @Inject
    AddTaskPresenter(Context context, AddTaskContract.View atView) {
        this.context = context;
        this.atView = atView;
        subscriptions = new CompositeSubscription();
        this.atView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }
    @Override
    public void load(String dictType) {
        // Unlike AddRecordPresenter.load, this method reads the company id itself from
        // preferences, under "company_Id", the key saveUserInfo writes.
        String company_id = SPUtil.newInstance(context).getString("company_Id");
        Subscription subscription = ApiClient.requestService.listByDictType(company_id,dictType)
                .compose(RxSchedulerUtils.<DictDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<DictDTO>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DictDTO dictDTO) {
                        atView.displayInformation(dictDTO);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadTaskDetails(String id) {
        // The task id is passed straight to getTaskDetail, and loadTaskDetailsResult fires only on
        // success.
        Subscription subscription = ApiClient.requestService.getTaskDetail(id)
                .compose(RxSchedulerUtils.<TaskDetailInfo>normalSchedulersTransformer())
                .subscribe(new Subscriber<TaskDetailInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TaskDetailInfo taskDetailInfo) {
                        atView.loadTaskDetailsResult(taskDetailInfo);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadUserInfo() {
        // The user is built synchronously from preferences and no request is made, so the view
        // gets its result before this method returns.
        LoginResult.DataEntity contentBean = new LoginResult.DataEntity();
        contentBean.setId(SPUtil.newInstance(context).getString("id"));
        contentBean.setName(SPUtil.newInstance(context).getString("name"));
        contentBean.setCompanyId(SPUtil.newInstance(context).getString("company_Id"));
        atView.loadUserInfoResult(contentBean);
    }

    @Override
    public void createTask(Task.DataBean.ContentBean contentBean) {
        Subscription subscription = ApiClient.requestService.createTask(requestBody(contentBean))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Toast uses the injected context and the raw exception message, so
                        // the user sees whatever text the exception carries.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        atView.createTaskResult(simpleResult);

                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Builds the fastjson body the same way AddRecordPresenter does. createTask and updateTask
     * both use it, so the two endpoints receive the same JSON shape.
     */
    private RequestBody requestBody(Task.DataBean.ContentBean contentBean){
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(contentBean).toString());

    }

    @Override
    public void updateTask(Task.DataBean.ContentBean contentBean) {
        // Follows the same flow as createTask and differs only in the endpoint and in the view
        // callback, updateTaskResult.
        Subscription subscription = ApiClient.requestService.updateTask(requestBody(contentBean))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        atView.updateTaskResult(simpleResult);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Uses clear rather than unsubscribe, so the presenter can still start requests after this
        // call.
        subscriptions.clear();
    }
}
