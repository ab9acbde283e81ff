/*
 * Presenter for the change-password screen: it reads the stored user id and phone from SPUtil
 * preferences, and sends SMS-code and password-change requests through ApiClient, passing each
 * response's data to the view. Each request's subscription joins one shared CompositeSubscription,
 * so unSubscribe cancels all pending calls at once.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ChangePasswordContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class ChangePasswordPresenter implements ChangePasswordContract.Presenter {

    private final Context context;
    private final ChangePasswordContract.View cpView;
    /**
     * Holds every in-flight request so it can be cancelled together when the view goes away.
     */
    private CompositeSubscription subscriptions;

    @Inject
    ChangePasswordPresenter(Context context, ChangePasswordContract.View cpView) {
        this.context = context;
        this.cpView = cpView;
        subscriptions = new CompositeSubscription();
        // Registers with the view at construction, so the view has its presenter as soon as
        // injection builds this object.
        this.cpView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public String getId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void getSMS(String operationType, String phone) {
        // The scheduler transformer is applied before subscribing, so the callbacks below run
        // where normalSchedulersTransformer directs.
        Subscription subscription = ApiClient.requestService.getSMS(operationType, phone)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed SMS request produces no callback, so the view only hears about
                    // successes.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        cpView.getSMSResult(simpleResult.getData());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void modifyPassword(String id, final String password) {
        Subscription subscription = ApiClient.requestService.modifyPassword(id, password)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the exception message is shown as a short toast and the
                        // view's modifyResult is not called.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        cpView.modifyResult(simpleResult.getData());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public String getPhone() {
        return SPUtil.newInstance(context).getString("phone");
    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes the pending requests but leaves the set reusable, so requests made
        // after this still get tracked.
        subscriptions.clear();
    }
}
