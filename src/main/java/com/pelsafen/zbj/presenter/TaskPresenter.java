/*
 * Connects the task screen's view to the request service and feeds it the filter options and pages
 * of tasks. loadFilter reads the company and user ids from preferences on each call; loadContent
 * sends a caller-built JSON body. Both move the request onto schedulers through the shared
 * transformer and pass the answer to the view. Every subscription goes into one
 * CompositeSubscription, so unSubscribe() can drop requests still in flight when the screen goes
 * away. The constructor registers the presenter with the view, so the view has it as soon as
 * injection finishes.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.TaskContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the task list: its filter options and the pages of tasks.
 */
@ActivityScoped
public final class TaskPresenter implements TaskContract.Presenter {

    /**
     * Collects every request started here so all of them can be dropped together.
     */
    private CompositeSubscription subscriptions;

    private final Context context;
    private final TaskContract.View tView;

    @Inject
    TaskPresenter(Context context, TaskContract.View taskView) {
        this.context = context;
        this.tView = taskView;
        subscriptions = new CompositeSubscription();
        // Runs inside the constructor, so the view must be ready to accept its presenter before
        // any load call.
        tView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() rather than unsubscribe() drops pending requests but keeps the composite
        // accepting new ones, so the same presenter can load again later.
        subscriptions.clear();
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadFilter() {
        // The ids are read at call time, so a company id stored just before this call is the one
        // sent.
        Subscription subscription = ApiClient.requestService.taskSearchInfo(getCompanyId(), getUserId())
                .compose(RxSchedulerUtils.<Condition>normalSchedulersTransformer())
                .subscribe(new Subscriber<Condition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Condition condition) {
                        tView.displayFilter(condition);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadContent(String json) {
        // json is the caller-built list query, sent unchanged.
        Subscription subscription = ApiClient.requestService.getTaskList(requestBody(json))
                .compose(RxSchedulerUtils.<Task>normalSchedulersTransformer())
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page is reported twice: as a toast with the exception's
                        // message, then as a null page.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        // displayContent must accept null, which here means the page failed to
                        // load.
                        tView.displayContent(null);
                    }

                    @Override
                    public void onNext(Task task) {
                        tView.displayContent(task);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(String json) {
        // With no charset in the media type, OkHttp encodes the string as UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), json);
    }
}
