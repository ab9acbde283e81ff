/*
 * Drives the search view. Four load methods send a JSON criteria string to four different list
 * requests and pass each single response to a matching display method. Three history methods read,
 * add and clear the saved searches of one type for the current user. Every request applies the
 * shared scheduler transformer, and its subscription goes into one CompositeSubscription that
 * unSubscribe clears to cancel whatever is still pending. The user id for the history calls is
 * read from preferences each time one of them runs.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.SearchContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.SimpleListResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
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
 * Loads search results and search history and passes them to the view.
 */
@ActivityScoped
public final class SearchPresenter implements SearchContract.Presenter {

    private final Context context;

    private final SearchContract.View sView;

    /**
     * Collects the subscription of every request. clear() cancels them all but keeps the composite
     * usable, so a search started after unSubscribe is still tracked.
     */
    private CompositeSubscription subscriptions;

    @Inject
    SearchPresenter(Context context, SearchContract.View view) {
        this.context = context;
        sView = view;
        subscriptions = new CompositeSubscription();

        // Called after the fields are set, so the view can use the presenter at once.
        sView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // A cancelled request never reaches onNext, so results that arrive late are not shown.
        subscriptions.clear();
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserId() {
        // Read fresh from preferences on every call; all three history methods use it, so an id
        // must already be stored under this key.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadCustomerContent(String criteria) {
        // Customer search; the criteria string is sent unchanged as a JSON body, and the Customer
        // response goes to displayCustomerContent.
        Subscription subscription = ApiClient.requestService
                .customerList(requestBody(criteria))
                .compose(RxSchedulerUtils.<Customer>normalSchedulersTransformer())
                .subscribe(new Subscriber<Customer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Customer customer) {
                        sView.displayCustomerContent(customer);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadBusinessContent(String criteria) {
        // Sales chance search; the response arrives as Business and goes to
        // displayBusinessContent.
        Subscription subscription = ApiClient.requestService
                .salesChanceList(requestBody(criteria))
                .compose(RxSchedulerUtils.<Business>normalSchedulersTransformer())
                .subscribe(new Subscriber<Business>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Business business) {
                        sView.displayBusinessContent(business);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadTaskContent(String criteria) {
        // Task search with the same criteria handling; the Task response goes to
        // displayTaskContent.
        Subscription subscription = ApiClient.requestService
                .getTaskList(requestBody(criteria))
                .compose(RxSchedulerUtils.<Task>normalSchedulersTransformer())
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task task) {
                        sView.displayTaskContent(task);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadOrderContent(String criteria) {
        // Order search; the response type is DataBackupsDTO, and it is passed as is to
        // displayOrderContent.
        Subscription subscription = ApiClient.requestService
                .businessSalesOrderList(requestBody(criteria))
                .compose(RxSchedulerUtils.<DataBackupsDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<DataBackupsDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DataBackupsDTO dataBackupsDTO) {
                        sView.displayOrderContent(dataBackupsDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * json传参数
     */
    private RequestBody requestBody(String json){
        // The string is not checked, so malformed criteria reach the server as given; with no
        // charset named, OkHttp sends the text as UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    @Override
    public void loadSearchHistory(String type) {
        // The type argument selects which history list to read, while the user id comes from
        // preferences rather than from the caller.
        Subscription subscription = ApiClient.requestService
                .getSearchHistory(type, getUserId())
                .compose(RxSchedulerUtils.<SimpleListResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleListResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleListResult simpleListResult) {
                        sView.displaySearchHistory(simpleListResult);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void addSearchHistory(String type, String content) {
        // Saves content under the given type for the current user; the server's answer goes to
        // displayAddSearchHistory.
        Subscription subscription = ApiClient.requestService
                .addSearchHistory(type, getUserId(), content)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        sView.displayAddSearchHistory(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void clearSearchHistory(String type) {
        // Clears only the history of the given type for the current user; the view learns the
        // outcome through displayClearSearchHistory.
        Subscription subscription = ApiClient.requestService
                .clearSearchHistory(type, getUserId())
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        sView.displayClearSearchHistory(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

}
