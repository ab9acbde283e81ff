/*
 * Drives a business-stage screen: it loads the stage details and the full stage list for a
 * business, and posts updates to the business or to its status. Each call goes through
 * ApiClient.requestService and the shared RxSchedulerUtils transformer, and is tracked in one
 * CompositeSubscription that unSubscribe clears. The two update methods serialize their argument
 * with fastjson and report both responses and request errors to the view. The two loads call the
 * view only when data arrives. It has a public constructor and no scope annotation, so callers
 * construct it themselves.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.StageContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;
import com.pelsafen.zbj.model.preference.SPUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class StagePresenter implements StageContract.Presenter {
    private final StageContract.View sView;
    private CompositeSubscription subscriptions;
    private final Context context;

    public StagePresenter(Context context, StageContract.View sView) {
        this.context = context;
        this.sView = sView;
        // The composite exists before the view receives this presenter, so a load started from
        // setPresenter can be added to it.
        subscriptions = new CompositeSubscription();
        this.sView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public String getUserId() {
        // Reads the user id afresh from SPUtil preferences under the "id" key on every call.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserName() {
        return SPUtil.newInstance(context).getString("name");
    }

    @Override
    public void loadInfo(String businessId) {
        Subscription subscription = ApiClient.requestService
                .stageRuntimeDetail(businessId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<StageDTOWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StageDTOWrap stageDTOWrap) {
                        sView.displayInfo(stageDTOWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadAllStage(String businessId) {
        Subscription subscription = ApiClient.requestService
                .getStageList(businessId,getCompanyId())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<StageDTOWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StageDTOWrap stageDTOWrap) {
                        // Both loads deliver a StageDTOWrap but to different view methods:
                        // loadInfo calls displayInfo, and this one calls displayAllStage.
                        sView.displayAllStage(stageDTOWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void updateBusinessStage(Business.DataEntity.ContentEntity contentEntity) {
        Subscription subscription = ApiClient.requestService
                .updateBusiness(requestBody(contentEntity))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error becomes SimpleResult.failure with the exception message,
                        // so the view handles success and failure through one callback,
                        // updateBusinessResult.
                        sView.updateBusinessResult(SimpleResult.failure(e.getMessage()));

                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        sView.updateBusinessResult(result);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Overload for the business content entity. Like the BusinessStatus overload, it serializes
     * with JSON.toJSON and sends the text as application/json.
     */
    private RequestBody requestBody(Business.DataEntity.ContentEntity contentEntity) {
        return RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSON(contentEntity).toString());
    }

    @Override
    public void updateStatus(BusinessStatus businessStatus) {
        // The result is passed to the view; a request error reaches it as a failed result.
        Subscription subscription = ApiClient.requestService
                .updateBusinessStatus(requestBody(businessStatus))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        sView.updateStatusResult(SimpleResult.failure(e.getMessage()));

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        sView.updateStatusResult(simpleResult);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * updateStatus selects this overload because its argument's static type is BusinessStatus.
     */
    private RequestBody requestBody(BusinessStatus businessStatus) {
        return RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSON(businessStatus).toString());
    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes pending loads and updates while leaving the composite usable for
        // later requests.
        subscriptions.clear();
    }
}
