/*
 * Fetches authorization details for one id and hands the result to the view, tracking each request
 * so it can be cancelled. The constructor registers the presenter with the view. loadInfo then
 * starts a request, and unSubscribe cancels anything still pending.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.OrderApplicationPlugInContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.ApplicationPlugInDTO;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class OrderApplicationPlugInPresenter implements OrderApplicationPlugInContract.Presenter{
    private final Context context;
    private final OrderApplicationPlugInContract.View oapView;
    /**
     * Holds every request started by loadInfo. clear() unsubscribes them but leaves the container
     * usable, so loads can start again after unSubscribe.
     */
    private CompositeSubscription subscriptions;

    public OrderApplicationPlugInPresenter(Context context, OrderApplicationPlugInContract.View view) {
        this.context = context;
        this.oapView = view;
        subscriptions = new CompositeSubscription();
        oapView.setPresenter(this);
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
        return null;
    }

    @Override
    public void loadInfo(String id) {
        // The response reaches only displayInfo. A failure lands in the empty onError, and the
        // view gets no call at all.
        Subscription subscription = ApiClient.requestService.getAuthorizeDetail(id)
                .compose(RxSchedulerUtils.<ApplicationPlugInDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<ApplicationPlugInDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApplicationPlugInDTO simpleResult) {
                        oapView.displayInfo(simpleResult);
                    }
                });
        // Without this add, unSubscribe could not cancel the request, and onNext could still reach
        // a view that is gone.
        subscriptions.add(subscription);
    }
}
