/*
 * Loads a task list. loadInfo serializes the given Criteria to JSON with fastjson and posts it
 * through ApiClient.requestService.getTaskList with the shared scheduler transformer. Each Task
 * result is handed to the view's displayInfo. Requests are collected in a CompositeSubscription
 * that unSubscribe clears. The class is built through its public constructor, and getUserId reads
 * the "id" preference on each call.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.TaskCommonContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.model.preference.SPUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class TaskCommonPresenter implements TaskCommonContract.Presenter{
    private final Context context;
    private final TaskCommonContract.View tcView;
    private CompositeSubscription subscriptions;

    public TaskCommonPresenter(Context context,TaskCommonContract.View tcView){
        this.context = context;
        this.tcView = tcView;
        // Set up before setPresenter so that a load the view starts during registration can be
        // tracked.
        subscriptions = new CompositeSubscription();
        this.tcView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadInfo(Criteria criteria) {
        Subscription subscription = ApiClient.requestService
                .getTaskList(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task task) {
                        tcView.displayInfo(task);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(Criteria criteria) {
        // JSON.toJSON builds fastjson's object tree for the criteria, and toString renders it as
        // the JSON text of the request body.
        return RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSON(criteria).toString());
    }

    @Override
    public void unSubscribe() {
        // clear() cancels pending task-list loads without closing the composite, so loadInfo can
        // be called again afterwards.
        subscriptions.clear();
    }
}
