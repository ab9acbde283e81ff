/*
 * Fetches one customer's details for its view and exposes the stored company id. Dagger builds it
 * through the package-private @Inject constructor, and the constructor hands the presenter to the
 * view straight away. Requests run through the shared scheduler transformer and report to the view
 * only on onNext; unSubscribe cancels all outstanding requests at once.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.CustomerDetailsContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class CustomerDetailsPresenter implements CustomerDetailsContract.Presenter {

    private final Context context;
    /**
     * Collects the subscription of each loadInfo call so that one clear() stops them all.
     */
    private CompositeSubscription subscriptions;
    private final CustomerDetailsContract.View cdView;

    @Inject
    CustomerDetailsPresenter(Context context, CustomerDetailsContract.View cdView) {
        this.context = context;
        this.cdView = cdView;
        this.subscriptions = new CompositeSubscription();
        // Registration happens inside the constructor, so the view must be ready to accept
        // setPresenter before the presenter finishes building.
        cdView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() rather than unsubscribe() keeps the composite open, so calling loadInfo after
        // this still tracks the new request.
        subscriptions.clear();
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadInfo(String id) {
        String userId = SPUtil.newInstance(context).getString("id");
        // The request sends both the customer id passed in and the user id stored under the "id"
        // key.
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
                        cdView.displayInfo(customerDetailWrap);
                    }
                });
        subscriptions.add(subscription);
    }
}
