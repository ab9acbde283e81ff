/*
 * Sends a receive-money scheme to the server and reports the saved result to its view. The
 * constructor stores the context and view, creates the subscription holder and then hands itself
 * to the view. saveReceiveMoneyScheme turns the scheme into a JSON body, posts it and routes the
 * single result to displaySaveReceiveMoneyScheme. Each request's subscription goes into one
 * CompositeSubscription, so unSubscribe cancels all pending requests at once.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ReceiveMoneySchemeContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.ReceiveMoneySchemeDTOWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class ReceiveMoneySchemePresenter implements ReceiveMoneySchemeContract.Presenter {
    private final Context context;
    private final ReceiveMoneySchemeContract.View rmsView;

    /**
     * Holds every request subscription. unSubscribe empties it with clear() but does not close it,
     * so later saves still register and run.
     */
    private CompositeSubscription subscriptions;

    @Inject
    ReceiveMoneySchemePresenter(
            Context context,
            ReceiveMoneySchemeContract.View viewView

    ) {
        this.context = context;
        this.rmsView = viewView;

        subscriptions = new CompositeSubscription();
        // Runs after the fields are set, so the view can call the presenter right away.
        rmsView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes the pending requests but, unlike unsubscribe(), keeps the composite
        // usable, so the presenter can take new requests afterwards.
        subscriptions.clear();
    }

    @Override
    public void saveReceiveMoneyScheme(final ReceiveMoneySchemeDTOWrap schemeDTOWrap) {
        // A failed request reaches onError, which shows the error as a short message; the view
        // gets no callback on failure.
        Subscription subscription = ApiClient.requestService.saveReceivedPayment(requestBody(schemeDTOWrap))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        rmsView.displaySaveReceiveMoneyScheme(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Builds an application/json body from fastjson's tree form of the wrapper; toString on that
     * tree gives the JSON text.
     */
    private RequestBody requestBody(ReceiveMoneySchemeDTOWrap schemeDTOWrap) {
        return RequestBody
                .create(MediaType.parse("application/json"), JSON.toJSON(schemeDTOWrap).toString());
    }
}
