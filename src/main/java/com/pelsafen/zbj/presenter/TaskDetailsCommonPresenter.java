/*
 * Loads one task's details and shows them on its view: loadInfo starts a request through the
 * shared scheduler transformer, sends the parsed TaskDetailInfo to the view on success and toasts
 * the error message on failure. The subscription is kept in a composite that unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.TaskDetailsCommonContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.TaskDetailInfo;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Created with new by its fragment; loads one task's details by id.
 */
public final class TaskDetailsCommonPresenter implements TaskDetailsCommonContract.Presenter {
    private final Context context;
    private final TaskDetailsCommonContract.View tdcView;
    private CompositeSubscription subscriptions;

    /**
     * Takes the context and view directly and ends by registering itself with the view, so the
     * view's presenter is set before the constructor returns.
     */
    public TaskDetailsCommonPresenter(Context context, TaskDetailsCommonContract.View tdcView) {
        this.context = context;
        this.tdcView = tdcView;
        subscriptions = new CompositeSubscription();
        this.tdcView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void loadInfo(String id) {
        Subscription subscription = ApiClient.requestService
                .getTaskDetail(id)
                .compose(RxSchedulerUtils.<TaskDetailInfo>normalSchedulersTransformer())
                .subscribe(new Subscriber<TaskDetailInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(TaskDetailInfo info) {
                        tdcView.displayInformation(info);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // clear() cancels a running load but leaves the composite usable for later loadInfo calls.
        subscriptions.clear();
    }
}
