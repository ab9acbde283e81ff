/*
 * Serves the clock-in screen in two steps: it fetches an OosBean through loadOOSToken, then
 * submits an OutworkDTO as a JSON body through clockIn. Both calls run on the shared schedulers
 * and are held in one CompositeSubscription that unSubscribe clears. Results go to the view as
 * they arrive. Only clockIn reports failure, through submitFailure. Company and user ids are read
 * from preferences on each call.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ClockInContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.OutworkDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public class ClockInPresenter implements ClockInContract.Presenter {

    private final Context context;
    private final ClockInContract.View ciView;
    private CompositeSubscription subscriptions;


    @Inject
    ClockInPresenter(Context context, ClockInContract.View ciView) {
        this.context = context;
        this.ciView = ciView;
        subscriptions = new CompositeSubscription();
        this.ciView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Pending token or submit calls are dropped, so none of them reaches the view after this
        // call.
        subscriptions.clear();
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadOOSToken() {
        // The OosBean is handed over unchanged. If the request fails, the view gets no call.
        Subscription subscription = ApiClient.requestService.getOosToken()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<OosBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OosBean result) {
                        ciView.loadOOSTokenResult(result);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void clockIn(OutworkDTO outworkDTO) {
        // Unlike loadOOSToken, a failure here reaches the view, so clockIn reports both outcomes.
        Subscription subscription = ApiClient.requestService
                .outworkCreate(requestBody(outworkDTO))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ciView.submitFailure();
                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        // The whole SimpleResult is passed on. Its code is not checked in this
                        // class.
                        ciView.submitResult(result);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Serializes the DTO with fastjson's JSON.toJSON and sends the string as an application/json
     * body.
     */
    private RequestBody requestBody(OutworkDTO outworkDTO) {
        return RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSON(outworkDTO).toString());
    }
}
