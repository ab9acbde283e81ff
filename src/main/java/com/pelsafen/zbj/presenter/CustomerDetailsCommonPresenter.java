/*
 * Loads one customer's details for a view and reads the stored company id and user-limit set from
 * preferences. The constructor registers itself with the view, so the view holds this presenter as
 * soon as the object exists. loadInfo combines the requested customer id with the stored user id,
 * and the view receives the response through displayInfo only when a value arrives. Each request's
 * subscription goes into one shared composite, which unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.CustomerDetailsCommonContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.preference.SPUtil;

import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class CustomerDetailsCommonPresenter implements CustomerDetailsCommonContract.Presenter {

    private final Context context;
    /**
     * Holds every request started by loadInfo; clear() in unSubscribe unsubscribes them but leaves
     * the composite usable, so loadInfo can still be called afterwards.
     */
    private CompositeSubscription subscriptions;
    private final CustomerDetailsCommonContract.View cdcView;

    public CustomerDetailsCommonPresenter(Context context, CustomerDetailsCommonContract.View dView) {
        this.context = context;
        this.cdcView = dView;
        this.subscriptions = new CompositeSubscription();
        cdcView.setPresenter(this);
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
    public void loadInfo(String id) {
        // The user id is read from preferences on every call, so a change of signed-in user is
        // picked up by the next load.
        String userId = SPUtil.newInstance(context).getString("id");
        Subscription subscription = ApiClient.requestService.getCustomerDetails(id,userId)
                .compose(RxSchedulerUtils.<CustomerDetailWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<CustomerDetailWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomerDetailWrap customerDetailWrap) {
                        cdcView.displayInfo(customerDetailWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public Set<String> getUserLimit() {
        // The null is passed as getSetString's second argument, so whatever that method does with
        // it decides the result when no set is stored.
        return SPUtil.newInstance(context).getSetString("user_limit",null);
    }
}
