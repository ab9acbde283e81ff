/*
 * Loads a customer's contact list for display. loadContact asks ApiClient.requestService for the
 * list by customer id, applies the shared scheduler transformer, and passes each ContactListWrap
 * to the view's displayContact. The resulting Subscription joins a CompositeSubscription that
 * unSubscribe clears. User and company ids are read from SPUtil preferences on each call.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.SimpleContactContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.ContactListWrap;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class SimpleContactPresenter implements SimpleContactContract.Presenter {
    private final SimpleContactContract.View scView;
    private CompositeSubscription subscriptions;
    private final Context context;
    @Inject
    SimpleContactPresenter(Context context, SimpleContactContract.View scView) {
        this.context = context;
        this.scView = scView;
        // Created before setPresenter hands this presenter to the view, so a request the view
        // starts from there can still be recorded.
        subscriptions = new CompositeSubscription();
        this.scView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() cancels any pending contact load but keeps the composite open for later
        // loadContact calls.
        subscriptions.clear();
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadContact(String customerId) {
        // The customer id goes straight into the service call as an argument, with no JSON body
        // built.
        Subscription subscription = ApiClient.requestService
                .listByCustomerId(customerId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<ContactListWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContactListWrap contactList) {
                        scView.displayContact(contactList);
                    }
                });
                subscriptions.add(subscription);
    }
}
