/*
 * Submits an updated sales order for a business stage and reports the server's answer to its view.
 * The order data bean is serialised to JSON with fastjson and sent through ApiClient with the
 * shared scheduler transformer; its subscription is kept in a CompositeSubscription that
 * unSubscribe clears. Stored user and company ids are exposed through getters.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.BusinessStageContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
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
public class BusinessStagePresenter implements BusinessStageContract.Presenter {

    private CompositeSubscription subscriptions;
    private final BusinessStageContract.View chanceView;
    private final Context context;

    @Inject
    BusinessStagePresenter(Context context, BusinessStageContract.View chanceView) {
        this.context = context;
        this.chanceView = chanceView;
        subscriptions = new CompositeSubscription();
        // Called after the composite is created, so a view that submits at once finds it ready.
        this.chanceView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() cancels an unfinished submission; further submissions remain possible.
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
    public void submitOrder(OrderDetailSimpleDTO.DataBean dataBean) {
        Subscription subscription = ApiClient.requestService.updateBusinessSalesOrder(requestBody(dataBean))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed submission is reported to the user with a short message.
                    @Override
                    public void onError(Throwable e) {
                        // Toast needs a thread with a Looper, which depends on where the
                        // transformer delivers errors.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        // The view interprets the result; this presenter does not inspect it.
                        chanceView.submitResult(result);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(OrderDetailSimpleDTO.DataBean dataBean) {
        // For example, a bean with a field amount of 100 is sent as {"amount":100}.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(dataBean).toString());
    }
}
