/*
 * Backs a customer list screen with three loads: filter options, per-stage counts for a side
 * panel, and the list itself for a JSON query. The company and user ids are read from preferences
 * whenever a request is built. Each response is forwarded to a matching display method only
 * through onNext. All subscriptions share one composite, so unSubscribe stops any load still in
 * flight while leaving the presenter able to load again.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.CustomerContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class CustomerPresenter implements CustomerContract.Presenter {

    /**
     * Created in the constructor and never replaced; clear() empties it but keeps it accepting new
     * subscriptions.
     */
    private CompositeSubscription subscriptions;

    private final Context context;
    private final CustomerContract.View cView;

    @Inject
    CustomerPresenter(Context context, CustomerContract.View customerView) {
        this.context = context;
        this.cView = customerView;
        subscriptions = new CompositeSubscription();
        // The view receives the presenter before construction finishes, so any call the view makes
        // back into it at that moment runs on a fully assigned object only because the fields are
        // set above.
        cView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserId() {
        // Uses the "id" key; together with getCompanyId it supplies both ids to loadFilter and
        // loadLeftCondition.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadFilter() {
        // Both ids are fetched at request time, so a later change in the stored values affects the
        // next call without recreating the presenter.
        Subscription subscription = ApiClient.requestService.customerSearchInfo(getCompanyId(),getUserId())
                .compose(RxSchedulerUtils.<Condition>normalSchedulersTransformer())
                .subscribe(new Subscriber<Condition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Condition customerCondition) {
                        cView.displayFilter(customerCondition);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadLeftCondition() {
        // Same id pair as loadFilter, but the response goes to displayLeftCondition instead.
        Subscription subscription = ApiClient.requestService.countByStage(getCompanyId(),getUserId())
                .compose(RxSchedulerUtils.<LeftCondition>normalSchedulersTransformer())
                .subscribe(new Subscriber<LeftCondition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LeftCondition condition) {
                        cView.displayLeftCondition(condition);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadContent(String json) {
        // Unlike the other two loads, the query comes entirely from the caller's JSON, and the
        // stored ids are not added here.
        Subscription subscription = ApiClient.requestService.customerList(requestBody(json))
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
                        cView.displayContent(customer);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(String json) {
        // Without a charset in the media type, OkHttp writes the string as UTF-8 and labels the
        // body "application/json; charset=utf-8".
        return RequestBody.create(MediaType.parse("application/json"),json);
    }
}
