/*
 * Loads one detail record for a report (a customer, a sales chance, a task or a sales order) by
 * posting a string as a JSON body to the matching request service call and handing the single
 * emitted item to the view. The presenter registers itself with the view at construction and reads
 * the user and company ids through SPUtil on demand. Every request's subscription goes into one
 * CompositeSubscription, so unSubscribe can cancel whatever is still in flight.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ReportSimpleDetailContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class ReportSimpleDetailPresenter implements ReportSimpleDetailContract.Presenter {

    /**
     * Used only to build SPUtil instances for the id lookups.
     */
    private final Context context;
    private final ReportSimpleDetailContract.View rsdView;
    /**
     * Collects the subscription of every load call; unSubscribe clears it, and later loads keep
     * adding to this same instance.
     */
    private CompositeSubscription subscriptions;

    @Inject
    ReportSimpleDetailPresenter(Context context, ReportSimpleDetailContract.View view) {
        this.context = context;
        rsdView = view;
        // Created before setPresenter runs, so a view that starts a load from inside setPresenter
        // already finds a collection to add to.
        subscriptions = new CompositeSubscription();
        // Registers this presenter with the view that the load methods push their results to.
        rsdView.setPresenter(this);
    }

    /**
     * Starts nothing; each load method issues its own request only when called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public String getCompanyId() {
        // Looks up the value stored under the key company_Id, through a new SPUtil on each call.
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserId() {
        // Same lookup as getCompanyId, under the key id.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadCustomer(String rules) {
        // Sends rules as the JSON body and applies the shared scheduler transformer before
        // subscribing. Each emitted Customer goes straight to displayCustomer, and the
        // subscription is kept so unSubscribe can cancel it.
        Subscription subscription = ApiClient.requestService.getCustomersDetailByReport(requestBody(rules))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<Customer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Customer customer) {
                        rsdView.displayCustomer(customer);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadBusiness(String rules) {
        // Same flow as loadCustomer, using the sales-chance detail call and displayBusiness.
        Subscription subscription = ApiClient.requestService.getSalesChancesDetailByReport(requestBody(rules))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<Business>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Business business) {
                        rsdView.displayBusiness(business);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Wraps the string unchanged as the body and labels it application/json; nothing here
     * serializes or checks it, so callers must pass JSON text.
     */
    private RequestBody requestBody(String rules){
        return RequestBody.create(MediaType.parse("application/json"),rules);
    }

    @Override
    public void loadTask(String reportId) {
        // reportId also goes through requestBody, so the whole id string is the body text rather
        // than a path or query value.
        Subscription subscription = ApiClient.requestService.getTaskDetailByReport(requestBody(reportId))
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
                        rsdView.displayTask(task);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadOrder(String reportId) {
        // Sales order detail arrives typed as DataBackupsDTO and is passed to displayOrder.
        Subscription subscription = ApiClient.requestService.getSalesOrderDetailByReport(requestBody(reportId))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<DataBackupsDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DataBackupsDTO order) {
                            rsdView.displayOrder(order);
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void unSubscribe() {
        // clear unsubscribes every held request and empties the collection but leaves it open, so
        // later load calls still register; calling unsubscribe() on the composite instead would
        // cancel each later add immediately.
        subscriptions.clear();
    }


}
