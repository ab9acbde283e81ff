/*
 * Drives a business-status screen by reading the signed-in user's id, name and company id from
 * stored preferences. It runs three requests against ApiClient.requestService: loading dictionary
 * entries by type, updating a business status and deleting a business. Each request passes through
 * the shared scheduler transformer, and its single result is handed to the view. Failures in
 * update and delete are shown as a short Toast with the exception message. Every subscription
 * joins one CompositeSubscription so unSubscribe can drop all pending requests together, and the
 * constructor registers this presenter with its view before any other call.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.LoseBusinessContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.DictDTO;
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
public final class LoseBusinessPresenter implements LoseBusinessContract.Presenter {

    private final Context context;
    private final LoseBusinessContract.View chanceView;

    /**
     * Collects every request started here so unSubscribe can cancel them all in one call.
     */
    private CompositeSubscription subscriptions;

    @Inject
    LoseBusinessPresenter(Context context, LoseBusinessContract.View chanceView) {
        this.context = context;
        this.chanceView = chanceView;
        this.subscriptions = new CompositeSubscription();

        // Hands the view its presenter during construction, so the view holds a working presenter
        // as soon as injection finishes.
        this.chanceView.setPresenter(this);
    }


    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes and removes the held subscriptions but leaves the composite usable,
        // so requests made afterwards are still tracked; unsubscribe() would instead make the
        // composite cancel anything added later.
        subscriptions.clear();
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getUserName() {
        return SPUtil.newInstance(context).getString("name");
    }

    @Override
    public void load(String dictType) {
        String companyId = SPUtil.newInstance(context).getString("company_Id");

        Subscription subscription = ApiClient.requestService
                .listByDictType(companyId, dictType)
                .compose(RxSchedulerUtils.<DictDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<DictDTO>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(DictDTO dictDTO) {
                        chanceView.displayInformation(dictDTO);
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void updateStatus(BusinessStatus status) {

        Subscription subscription = ApiClient.requestService
                .updateBusinessStatus(requestBody(status))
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
                        chanceView.updateStatusResult(simpleResult);
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void deleteBusiness(String id, BusinessStatus businessStatus) {
        Subscription subscription = ApiClient.requestService
                .deleteBusiness(id, requestBody(businessStatus))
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
                        chanceView.deleteBusiness(simpleResult);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Serialises the status with fastjson into a JSON string and wraps it as an application/json
     * body; updateStatus and deleteBusiness both send their status this way.
     */
    private RequestBody requestBody(BusinessStatus status) {
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(status).toString());
    }
}
