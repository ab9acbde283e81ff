/*
 * Drives the add-business screen. It reads the logged-in user's company id, user id and name from
 * the preference store, and runs requests for dictionary entries, provinces, child areas, stages
 * and business creation, handing each response to the view. Every request goes through the shared
 * scheduler transformer and is subscribed with an anonymous Subscriber. Its Subscription is kept
 * in one CompositeSubscription, so unSubscribe can cancel all pending calls together. subscribe
 * starts nothing, so the view must call each load method itself.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.AddBusinessContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Area;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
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

@ActivityScoped
public final class AddBusinessPresenter implements AddBusinessContract.Presenter {

    private final Context context;
    private final AddBusinessContract.View abView;
    /**
     * Holds every request this presenter has started and not yet cancelled. It is cleared rather
     * than disposed, so new requests can still be added after unSubscribe.
     */
    private CompositeSubscription subscriptions;

    @Inject
    AddBusinessPresenter(Context context, AddBusinessContract.View instance) {
        this.context = context;
        abView = instance;
        this.subscriptions = new CompositeSubscription();
        // Both fields are assigned before the view receives this reference, so the view may call
        // presenter methods from inside setPresenter.
        abView.setPresenter(this);
    }


    @Override
    public boolean getHasUsedBusiness() {
        // Returns false when the flag has never been written, so a first run reads as not yet
        // used.
        return SPUtil.newInstance(context).getBoolean("has_used_business", false);
    }

    @Override
    public void setHasUsedBusiness(boolean has) {
        // Writes under the same key that getHasUsedBusiness reads, so the two key strings must
        // stay identical.
        SPUtil.newInstance(context).putBoolean("has_used_business", has);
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
    public String getUserName() {
        return SPUtil.newInstance(context).getString("name");
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void loadUserInfo() {
        // Builds the user record from stored values only, with no network call. It uses the same
        // three keys as getCompanyId, getUserId and getUserName, and the view receives it
        // synchronously before this method returns.
        LoginResult.DataEntity dataEntity = new LoginResult.DataEntity();
        dataEntity.setCompanyId(SPUtil.newInstance(context).getString("company_Id"));
        dataEntity.setId(SPUtil.newInstance(context).getString("id"));
        dataEntity.setName(SPUtil.newInstance(context).getString("name"));
        abView.loadUserInfoResult(dataEntity);
    }

    @Override
    public void createBusiness(Business.DataEntity.ContentEntity businessBean) {
        // An error reaches createBusinessResult as a failed result carrying its message.
        Subscription subscription = ApiClient.requestService.createBusiness(
                requestBody(businessBean)
        ).compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can be null for exceptions built without a
                        // message, so the failed result may carry no text.
                        abView.createBusinessResult(SimpleResult.failure(e.getMessage()));

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        abView.createBusinessResult(simpleResult);
                    }
                });
        // Tracked so that unSubscribe cancels the request if the screen is left before the server
        // answers.
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(Business.DataEntity.ContentEntity businessBean){
        // Converts the bean with fastjson's JSON.toJSON and then toString, producing the JSON text
        // that is sent as an application/json body.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(businessBean).toString());
    }

    @Override
    public void loadDictType(final String dictType) {
        String companyId = SPUtil.newInstance(context).getString("company_Id");
        // Dictionary lookups are scoped to the stored company id. dictType is final so the
        // callback can pass it back, which lets the view tell several lookups apart when they
        // finish in any order.
        Subscription subscription = ApiClient.requestService.listByDictType(companyId, dictType)
                .compose(RxSchedulerUtils.<DictDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<DictDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An empty handler means a failed lookup is dropped and the view receives no
                    // call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DictDTO dictDTO) {
                        abView.loadDictTypeResult(dictType, dictDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void listProvince() {
        Subscription subscription = ApiClient.requestService.listProvince()
                .compose(RxSchedulerUtils.<Area>normalSchedulersTransformer())
                .subscribe(new Subscriber<Area>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Area area) {
                        abView.displayProvince(area);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void listByParentId(String parentId, final int level) {
        Subscription subscription = ApiClient.requestService.listByParentId(parentId)
                .compose(RxSchedulerUtils.<Area>normalSchedulersTransformer())
                .subscribe(new Subscriber<Area>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Area area) {
                        abView.displayArea(area, level);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadStage() {
        // The stage list is requested for the stored company id, read here through getCompanyId.
        Subscription subscription = ApiClient.requestService.getStageList("", getCompanyId())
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
                        abView.displayStage(stageDTOWrap);
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void unSubscribe() {
        // clear unsubscribes every held request and empties the set but leaves it usable, so
        // requests started after a later resume are still tracked. Calling unsubscribe instead
        // would make every later add cancel immediately.
        subscriptions.clear();
    }

}
