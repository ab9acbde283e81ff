/*
 * Drives a trend chart report screen about new customers and sales orders. Most load methods take
 * a JSON string, post it as the body to one request service call, and hand the single typed result
 * to a view display method: monthly and daily series, ranking lists, and breakdowns by level, type
 * and source. loadTime and loadPerson take no body. The two sales-amount loads reuse
 * displayBarChartYear and displayCustomerList from the new-customer loads, so the callback alone
 * does not tell the view which query a result answers. Every subscription is added to one
 * CompositeSubscription that unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ReportTrendChartContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.CustomerList;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;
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

@ActivityScoped
public final class ReportTrendChartPresenter implements ReportTrendChartContract.Presenter{

    /**
     * Used for SPUtil lookups and as the Context for the error toasts.
     */
    private final Context context;
    private final ReportTrendChartContract.View rtcView;
    /**
     * Holds every load's subscription; unSubscribe clears it without closing it.
     */
    private CompositeSubscription subscriptions;

    @Inject
    ReportTrendChartPresenter(Context context, ReportTrendChartContract.View view) {
        this.context = context;
        rtcView = view;
        // Created before setPresenter, so any load the view starts during registration can be
        // added.
        subscriptions = new CompositeSubscription();
        rtcView.setPresenter(this);
    }

    /**
     * Starts nothing; each load runs only when called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public String getUserId() {
        // Reads the value stored under the key id through a new SPUtil; loadPerson sends it with
        // its request.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyId() {
        // Reads the value stored under the key company_Id, through a new SPUtil on each call.
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadTime() {
        // Fetches year-and-month data with no body and passes it to displayTime.
        Subscription subscription = ApiClient.requestService.getYearAndMonth()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<YearAndMonth>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception's message as a short toast; only this load and
                        // loadBarChartYear report failures to the user this way.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(YearAndMonth yearAndMonth) {
                        rtcView.displayTime(yearAndMonth);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadPerson() {
        // Calls getUserId at request time, so the list follows the id stored at that moment.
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
                        rtcView.displayPerson(person);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadBarChartYear(String param) {
        // Posts param to the monthly new-customer call; the TrendChartSimpleData result goes to
        // displayBarChartYear.
        Subscription subscription = ApiClient.requestService.getAddCustomersInfoByMonth(requestBody(param))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<TrendChartSimpleData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(TrendChartSimpleData barChartYear) {
                        rtcView.displayBarChartYear(barChartYear);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadLineChartMonth(String param) {
        // Posts the same kind of param to the daily new-customer call; the series goes to
        // displayLineChartMonth.
        Subscription subscription = ApiClient.requestService.getAddCustomersInfoByDay(requestBody(param))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<TrendChartSimpleData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(TrendChartSimpleData lineChartMonth) {
                        rtcView.displayLineChartMonth(lineChartMonth);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCustomerList(String param) {
        // Posts param to the new-customer ranking call and passes the CustomerList to
        // displayCustomerList.
        Subscription subscription = ApiClient.requestService.getAddCustomersRankingList(requestBody(param))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<CustomerList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomerList customerList) {
                        rtcView.displayCustomerList(customerList);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCustomerLevel(String param) {
        // The level, type and source breakdowns all arrive as TrendChartCustomer, and each goes to
        // its own display method.
        Subscription subscription = ApiClient.requestService.getAddCustomersGroupByLevel(requestBody(param))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<TrendChartCustomer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TrendChartCustomer trendChartCustomer) {
                        rtcView.displayCustomerLevel(trendChartCustomer);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCustomerType(String param) {
        // Same flow as loadCustomerLevel, grouped by type and shown through displayCustomerType.
        Subscription subscription = ApiClient.requestService.getAddCustomersGroupByType(requestBody(param))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<TrendChartCustomer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TrendChartCustomer trendChartCustomer) {
                        rtcView.displayCustomerType(trendChartCustomer);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCustomerSource(String param) {
        // Same flow as loadCustomerLevel, grouped by source and shown through
        // displayCustomerSource.
        Subscription subscription = ApiClient.requestService.getAddCustomersGroupBySource(requestBody(param))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<TrendChartCustomer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TrendChartCustomer trendChartCustomer) {
                        rtcView.displayCustomerSource(trendChartCustomer);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadSaleAmountBarChartYear(String param) {
        // Sales-order monthly data lands in displayBarChartYear, the same callback that
        // loadBarChartYear uses. If both run, whichever response arrives last is the one the view
        // received last.
        Subscription subscription = ApiClient.requestService.getSalesOrderInfoByMonth(requestBody(param))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<TrendChartSimpleData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(TrendChartSimpleData barChartYear) {
                        rtcView.displayBarChartYear(barChartYear);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadSaleAmountCustomerList(String param) {
        // The sales-order ranking also goes to displayCustomerList, shared with loadCustomerList,
        // so the latest response of the two is what the view last received.
        Subscription subscription = ApiClient.requestService.getSalesOrderRankingList(requestBody(param))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<CustomerList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomerList customerList) {
                        rtcView.displayCustomerList(customerList);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(String param){
        // Wraps param unchanged as an application/json body; callers must already pass JSON text.
        return RequestBody.create(MediaType.parse("application/json"),param);
    }

    @Override
    public void unSubscribe() {
        // Cancels every in-flight request and leaves the collection open for later loads.
        subscriptions.clear();
    }
}
