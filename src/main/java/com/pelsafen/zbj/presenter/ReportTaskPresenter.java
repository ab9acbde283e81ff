/*
 * Feeds a task report screen with three pieces of data: the selectable year-and-month values, the
 * list of people tied to the stored user id, and a task-type report for a Criteria object. Each
 * result is passed to its matching display method on the view. fastjson serializes the Criteria to
 * JSON before it is posted, while the other two calls take no body. All subscriptions collect in
 * one CompositeSubscription that unSubscribe clears, and the presenter registers itself with the
 * view when constructed.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ReportTaskContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.TaskReport;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class ReportTaskPresenter implements ReportTaskContract.Presenter {

    private final Context context;
    private final ReportTaskContract.View rtView;
    private CompositeSubscription subscriptions;

    @Inject
    ReportTaskPresenter(Context context, ReportTaskContract.View view) {
        this.context = context;
        rtView = view;
        // Created before setPresenter, so a load triggered by the view during registration has a
        // collection to join.
        subscriptions = new CompositeSubscription();
        rtView.setPresenter(this);
    }

    /**
     * Starts nothing; loads run only when the view calls them.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public String getUserId() {
        // Reads the value stored under the key id through a new SPUtil; loadPerson sends it as the
        // request argument.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadTime() {
        // Takes no input: asks for the year-and-month data and passes the result to displayTime.
        Subscription subscription = ApiClient.requestService.getYearAndMonth()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<YearAndMonth>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(YearAndMonth yearAndMonth) {
                        rtView.displayTime(yearAndMonth);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadPerson() {
        // Calls getUserId when the request is made, so the person list follows whatever id is
        // stored at that moment.
        Subscription subscription = ApiClient.requestService.getUserListByUserId(getUserId())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<PersonListWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PersonListWrap person) {
                        rtView.displayPerson(person);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadTaskReport(Criteria criteria) {
        // Turns criteria into a JSON body through requestBody, sends it to the task-type report
        // call, and forwards the TaskReport to displayTaskReport.
        Subscription subscription = ApiClient.requestService.getTaskTypeReport((requestBody(criteria)))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<TaskReport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TaskReport report) {
                        rtView.displayTaskReport(report);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(Criteria criteria){
        // fastjson converts criteria into a JSON structure, and toString renders it as the text
        // sent with content type application/json.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(criteria).toString());
    }

    @Override
    public void unSubscribe() {
        // Cancels every pending request but keeps the collection usable for further loads.
        subscriptions.clear();
    }


}
