/*
 * Feeds the results detail view with data from the server. Each load method sends one request
 * through ApiClient.requestService and applies the shared scheduler transformer. It then hands the
 * single response, unchanged, to the matching display method on the view. The time and department
 * requests take no criteria. The chart, detail and ranking requests take a criteria string and
 * send it as a JSON body. Every request's subscription goes into one CompositeSubscription, so
 * unSubscribe can cancel all pending requests at once.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ResultsTheDetailsContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.CompletionRateSimpleData;
import com.pelsafen.zbj.model.http.entity.CustomerList;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;
import com.pelsafen.zbj.model.http.entity.TargetDetail;
import com.pelsafen.zbj.model.http.entity.TrendChartSimpleData;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 *  业绩详情
 */
@ActivityScoped
public class ResultsTheDetailsPresenter implements ResultsTheDetailsContract.Presenter {

    /**
     * Used only to open preferences, where the stored user and company ids are read.
     */
    private final Context context;

    private final ResultsTheDetailsContract.View rtdView;

    /**
     * Holds the subscription of every request started by the load methods. clear() cancels them
     * all but, unlike unsubscribe(), leaves the composite open, so later loads can still be added
     * to it.
     */
    private CompositeSubscription subscriptions;

    @Inject
    ResultsTheDetailsPresenter(Context context, ResultsTheDetailsContract.View view){
        this.context = context;
        this.rtdView = view;
        subscriptions = new CompositeSubscription();

        // Runs last, after every field is set, so the view can call back into the presenter
        // straight away.
        this.rtdView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // A request cancelled here never reaches onNext, so no display method is called after the
        // view goes away.
        subscriptions.clear();
    }

    @Override
    public String getUserId() {
        // A new SPUtil is made on each call, so the value is read fresh every time; loadDepartment
        // depends on an id already stored under this key.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadTime() {
        // Asks for the year and month choices; the response is passed as is to displayTime.
        Subscription subscription = ApiClient.requestService
                .getYearAndMonth()
                .compose(RxSchedulerUtils.<YearAndMonth>normalSchedulersTransformer())
                .subscribe(new Subscriber<YearAndMonth>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(YearAndMonth yearAndMonth) {
                        rtdView.displayTime(yearAndMonth);
                    }
                });
        // Tracking the subscription lets unSubscribe cancel the request if the view closes before
        // the server answers.
        subscriptions.add(subscription);
    }

    @Override
    public void loadDepartment() {
        // Both ids are read when this method runs, not when the presenter is built, so values
        // stored later are used by the next call.
        Subscription subscription = ApiClient.requestService
                .getSalesTargetDepartment(getUserId(), getCompanyId())
                .compose(RxSchedulerUtils.<DepartmentListWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<DepartmentListWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DepartmentListWrap departmentListWrap) {
                        rtdView.displayDepartment(departmentListWrap);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Wraps an already built JSON string as a request body without checking it, so the criteria
     * reach the server exactly as the caller wrote them; with no charset in the media type, OkHttp
     * encodes the text as UTF-8.
     */
    private RequestBody requestBody(String json){
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    @Override
    public void loadBarChartYear(String criteria) {
        // Completion rate by year for the bar chart; the criteria string is the JSON query built
        // by the caller.
        Subscription subscription = ApiClient.requestService
                .getTargetCompletionRateByYear(requestBody(criteria))
                .compose(RxSchedulerUtils.<TrendChartSimpleData>normalSchedulersTransformer())
                .subscribe(new Subscriber<TrendChartSimpleData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TrendChartSimpleData simpleData) {
                        rtdView.displayBarChartYear(simpleData);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadBarChartFinishRate(String criteria) {
        // Completion-rate figures for the finish-rate chart, using the same JSON criteria path as
        // the yearly chart.
        Subscription subscription = ApiClient.requestService
                .getTargetCompletionRate(requestBody(criteria))
                .compose(RxSchedulerUtils.<CompletionRateSimpleData>normalSchedulersTransformer())
                .subscribe(new Subscriber<CompletionRateSimpleData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CompletionRateSimpleData simpleData) {
                        rtdView.displayBarChartFinishRate(simpleData);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadTargetDetail(String criteria) {
        // Target detail for the given criteria, passed unchanged to displayTargetDetail.
        Subscription subscription = ApiClient.requestService
                .getSalesTargetDetail(requestBody(criteria))
                .compose(RxSchedulerUtils.<TargetDetail>normalSchedulersTransformer())
                .subscribe(new Subscriber<TargetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TargetDetail detail) {
                        rtdView.displayTargetDetail(detail);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCustomerList(String criteria) {
        // The ranking request's response arrives as a CustomerList and is shown through
        // displayCustomerList.
        Subscription subscription = ApiClient.requestService
                .getSalesTargetRankingList(requestBody(criteria))
                .compose(RxSchedulerUtils.<CustomerList>normalSchedulersTransformer())
                .subscribe(new Subscriber<CustomerList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomerList customerList) {
                        rtdView.displayCustomerList(customerList);
                    }
                });
        subscriptions.add(subscription);
    }
}
