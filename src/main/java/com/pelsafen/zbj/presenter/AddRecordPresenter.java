/*
 * Presenter behind a screen that adds a record for a customer, a task or a business. It fetches
 * dictionary entries, a stage list, a next-contact time and an OOS token for the view, and posts
 * the record as JSON to one of three create endpoints. Each request is an Rx observable passed
 * through the shared scheduler transformer. An anonymous Subscriber forwards the onNext result to
 * the view, and each request's Subscription is added to one CompositeSubscription. The user id,
 * name and company id are read from preferences on every call rather than cached, and unSubscribe
 * cancels whatever is still in flight.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.AddRecordContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.RecordDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and one subscription container for its whole life, and the constructor is what
 * links the view back to this presenter.
 */
@ActivityScoped
public final class AddRecordPresenter implements AddRecordContract.Presenter{
    private final Context context;
    private final AddRecordContract.View acrView;
    /**
     * Collects every request subscription so that unSubscribe can cancel them together. It is
     * assigned only in the constructor, so it is cleared but never replaced.
     */
    private CompositeSubscription subscriptions;

    @Inject
    AddRecordPresenter(Context context, AddRecordContract.View acrView) {
        this.context = context;
        this.acrView = acrView;
        subscriptions = new CompositeSubscription();
        // Hands the view its presenter during construction, so the view holds a working reference
        // before any load or submit call is made.
        this.acrView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public String getUserId() {
        // Reads the value stored under the key "id", which is the same key saveUserInfo in
        // BindingPhonePresenter writes.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getUserName() {
        return SPUtil.newInstance(context).getString("name");
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void load(String companyId, String dictType) {
        // The caller passes in the company id here, while loadStage reads it from preferences.
        // Only onNext reaches the view, so a failed lookup produces no view callback.
        Subscription subscription = ApiClient.requestService.listByDictType(companyId,dictType)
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
                        acrView.displayInformation(dictDTO);

                    }
                });
        // Kept so that unSubscribe can cancel a lookup that is still pending.
        subscriptions.add(subscription);
    }

    @Override
    public void submitForCustomer(RecordDTO jsonObjectRequest) {
        // The three submit methods differ only in the endpoint they call. All of them report
        // success through submitResult and any error through submitFailure, so the callback alone
        // does not tell the view which kind of record was sent.
        Subscription subscription = ApiClient.requestService.createCustomerRecord(requestBody(jsonObjectRequest))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        acrView.submitFailure();

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        acrView.submitResult(simpleResult);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void submitForTask(RecordDTO jsonObjectRequest) {
        Subscription subscription = ApiClient.requestService.createTaskRecord(requestBody(jsonObjectRequest))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        acrView.submitFailure();

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        acrView.submitResult(simpleResult);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void submitForBusiness(RecordDTO jsonObjectRequest) {
        Subscription subscription = ApiClient.requestService.createBusinessRecord(requestBody(jsonObjectRequest))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        acrView.submitFailure();

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        acrView.submitResult(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Serialises the DTO with fastjson, where toJSON builds a JSON tree and toString renders it.
     * The result is wrapped as an application/json body that all three submit endpoints share.
     */
    private RequestBody requestBody(RecordDTO obj){
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(obj).toString());

    }

    @Override
    public void loadOOSToken() {
        // The token result goes straight to the view, and errors are dropped, so
        // loadOOSTokenResult fires only when the call succeeds.
        Subscription subscription = ApiClient.requestService.getOosToken()
                .compose(RxSchedulerUtils.<OosBean>normalSchedulersTransformer())
                .subscribe(new Subscriber<OosBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OosBean simpleResult) {
                        acrView.loadOOSTokenResult(simpleResult);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadStage(String businessId) {
        // The company id comes from getCompanyId, so it is always the stored company of the user
        // and never one chosen by the caller.
        Subscription subscription = ApiClient.requestService.getStageList(businessId,getCompanyId())
                .compose(RxSchedulerUtils.<StageDTOWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<StageDTOWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StageDTOWrap stageDTOWrap) {
                        acrView.displayStage(stageDTOWrap);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadTime(String refId,String type) {
        // refId and type are passed through unchanged, and displayTime receives the returned
        // SimpleResult as it is.
        Subscription subscription = ApiClient.requestService.getNextContactTimeByRefIdAndType(refId,type)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        acrView.displayTime(result);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // clear unsubscribes and removes every held request but leaves the composite open, so
        // later load or submit calls still register. A call to unsubscribe instead would make
        // every later add cancel at once.
        subscriptions.clear();
    }
}
