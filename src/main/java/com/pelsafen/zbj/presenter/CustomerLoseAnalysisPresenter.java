/*
 * Drives a customer-loss analysis screen with four independent loads. These fetch the year and
 * month choices, the people listed for the current user, dictionary entries of one type for the
 * stored company, and chart data for a JSON query. Each result goes to its own display method on
 * the view, and only from onNext. The user and company ids come from preferences at call time, and
 * every request's subscription is kept in one composite that unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.CustomerLoseAnalysisContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;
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
public final class CustomerLoseAnalysisPresenter implements CustomerLoseAnalysisContract.Presenter {

    private final Context context;
    /**
     * Shared by all four loaders, so a single clear() cancels whichever of them are still running.
     */
    private CompositeSubscription subscriptions;
    private final CustomerLoseAnalysisContract.View claView;

    @Inject
    CustomerLoseAnalysisPresenter(Context context, CustomerLoseAnalysisContract.View claView) {
        this.context = context;
        this.claView = claView;
        this.subscriptions = new CompositeSubscription();
        claView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public String getUserId() {
        // Read fresh on each call rather than cached, so loadPerson always uses the currently
        // stored id.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadTime() {
        // Takes no parameters; the view receives the time options through displayTime.
        Subscription subscription = ApiClient.requestService.getYearAndMonth()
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
                        claView.displayTime(yearAndMonth);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadPerson() {
        // The person list is requested for the user id stored under the "id" key.
        Subscription subscription = ApiClient.requestService.getUserListByUserId(getUserId())
                .compose(RxSchedulerUtils.<PersonListWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<PersonListWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PersonListWrap personListWrap) {
                        claView.displayPerson(personListWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadDictType(final String dictType) {
        // Reads the same "company_Id" key that getCompanyId uses, directly through SPUtil.
        String companyId = SPUtil.newInstance(context).getString("company_Id");
        Subscription subscription = ApiClient.requestService.reportListByDictType(companyId,dictType)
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
                        claView.displayDictType(dictType,dictDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCustomerLoseAnalysis(String json) {
        // The caller's JSON string is sent unchanged as the request body; this class neither
        // builds nor checks it.
        Subscription subscription = ApiClient.requestService.countSalesChanceChangeByType(requestBody(json))
                .compose(RxSchedulerUtils.<TrendChartCustomer>normalSchedulersTransformer())
                .subscribe(new Subscriber<TrendChartCustomer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TrendChartCustomer trendChartCustomer) {
                        claView.displayCustomerLoseAnalysis(trendChartCustomer);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(String json) {
        // With no charset in the media type, OkHttp encodes the string as UTF-8 and adds
        // "charset=utf-8" to the content type.
        return RequestBody.create(MediaType.parse("application/json"),json);
    }
}
