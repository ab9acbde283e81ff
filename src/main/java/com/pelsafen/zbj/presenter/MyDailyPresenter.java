/*
 * Fetches the user's daily reports: loadMyDaily serialises a Criteria object to JSON with
 * fastjson, posts it, and hands the returned MyDailySource to the view. getUserId and getCompanyId
 * expose the stored "id" and "company_Id" values. The request goes through the shared scheduler
 * transformer and is held in a CompositeSubscription that unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.MyDailyContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.MyDailySource;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class MyDailyPresenter implements MyDailyContract.Presenter {

    private final Context context;
    private final MyDailyContract.View mdView;

    private CompositeSubscription subscriptions;

    @Inject
    MyDailyPresenter(Context context, MyDailyContract.View mdView) {
        this.context = context;
        this.mdView = mdView;
        this.subscriptions = new CompositeSubscription();

        this.mdView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() drops any pending report request while leaving the composite usable for a later
        // loadMyDaily.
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
    public void loadMyDaily(Criteria criteria) {
        // Each call starts a separate request and adds it to the composite; earlier requests are
        // not cancelled first.
        Subscription subscription = ApiClient.requestService
                .getDailyPaper(requestBody(criteria))
                .compose(RxSchedulerUtils.<MyDailySource>normalSchedulersTransformer())
                .subscribe(new Subscriber<MyDailySource>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MyDailySource myDailySource) {
                        mdView.displayMyDaily(myDailySource);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * JSON.toJSON converts the criteria into fastjson's JSON form, and toString renders it as the
     * text of an application/json body.
     */
    private RequestBody requestBody(Criteria criteria) {
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(criteria).toString());
    }
}
