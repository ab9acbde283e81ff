/*
 * Loads one business opportunity's detail from the server and shows it on its view. The single
 * request goes through ApiClient and the shared scheduler transformer, and its subscription is
 * held in a CompositeSubscription that unSubscribe clears; the constructor links the presenter to
 * the view.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.BusinessSimpleDetailContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.model.preference.SPUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class BusinessSimpleDetailPresenter implements BusinessSimpleDetailContract.Presenter {


    private CompositeSubscription subscriptions;
    private final Context context;
    private final BusinessSimpleDetailContract.View bsdView;

    /**
     * Public and without an injection annotation, so callers build it directly.
     */
    public BusinessSimpleDetailPresenter(Context context, BusinessSimpleDetailContract.View bsdView) {
        this.context = context;
        this.bsdView = bsdView;
        subscriptions = new CompositeSubscription();
        this.bsdView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public String getCompanyId() {
        // Reads the "company_Id" value from stored preferences; nothing else in this class uses
        // it.
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadInfo(String id) {
        Subscription subscription = ApiClient.requestService.getBusinessDetail(id)
                .compose(RxSchedulerUtils.<BusinessDetail>normalSchedulersTransformer())
                .subscribe(new Subscriber<BusinessDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BusinessDetail business) {
                        // A failed load leaves the view unchanged, since onError does nothing.
                        bsdView.displayInfo(business);
                    }
                });
        subscriptions.add(subscription);

    }

    @Override
    public void unSubscribe() {
        // Cancels a pending load while leaving the composite reusable.
        subscriptions.clear();
    }
}
