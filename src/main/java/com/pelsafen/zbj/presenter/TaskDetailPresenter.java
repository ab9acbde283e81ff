/*
 * Backs a task detail screen: it loads a task and its customer, updates a task's status and
 * deletes a task, each through ApiClient.requestService with the shared RxSchedulerUtils
 * transformer. updateTaskStatus, deleteTask and loadCustomerInfo read the current user id from
 * SPUtil preferences and send it with the request. Successful updates and deletes notify the view
 * through callbacks that carry no data, while their errors show a fixed toast instead. The two
 * loads hand their payloads to display methods. All subscriptions share one CompositeSubscription,
 * which unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.TaskDetailContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.TaskDetailInfo;
import com.pelsafen.zbj.model.preference.SPUtil;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TaskDetailPresenter implements TaskDetailContract.Presenter{
    private final Context context;

    private final TaskDetailContract.View detailView;

    private CompositeSubscription subscriptions;

    @Inject
    TaskDetailPresenter(Context context, TaskDetailContract.View detailView) {
        this.context = context;
        this.detailView = detailView;
        this.subscriptions = new CompositeSubscription();
        // The composite is assigned before the view gets this presenter, so requests started from
        // setPresenter are tracked.
        this.detailView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void load(String taskId) {
        Subscription subscription = ApiClient.requestService
                .getTaskDetail(taskId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<TaskDetailInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TaskDetailInfo taskDetailInfo) {
                        detailView.displayInformation(taskDetailInfo);
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void updateTaskStatus(String id, String status) {
        // Read at call time so the request carries whichever user id is stored at that moment.
        String userId = SPUtil.newInstance(context).getString("id");

        Subscription subscription = ApiClient.requestService
                .updateTaskStatus(id, status, userId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "Failed to update task status", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        // The SimpleResult is not inspected; any response item makes the view
                        // treat the status change as successful.
                        detailView.updateTaskStatusSuc();
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void deleteTask(String taskId) {
        String userId = SPUtil.newInstance(context).getString("id");

        Subscription subscription = ApiClient.requestService
                .deleteTask(taskId, userId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "Failed to delete task", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        // As with status updates, deleteTaskSuccess is called for any response
                        // without checking its content.
                        detailView.deleteTaskSuccess();
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void loadCustomerInfo(String customerId) {
        // The customer detail request sends the current user id along with the customer id.
        String userId = SPUtil.newInstance(context).getString("id");
        Subscription subscription = ApiClient.requestService
                .getCustomerDetails(customerId, userId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<CustomerDetailWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomerDetailWrap customerDetailWrap) {
                        detailView.displayCustomerInfo(customerDetailWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes every pending load, update and delete while keeping the composite
        // usable for new requests.
        subscriptions.clear();
    }
}
