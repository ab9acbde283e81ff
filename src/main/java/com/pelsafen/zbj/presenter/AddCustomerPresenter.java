/*
 * Backs the add-customer screen. On subscribe it hands the view the stored user record and starts
 * the province request. Other methods fetch child areas by parent id, dictionary entries and
 * stages, and post the new customer as JSON. Each request goes through the shared scheduler
 * transformer and is held in one CompositeSubscription that unSubscribe clears. Of all the
 * requests, only createCustomer reports errors to the view; the others reach it only from onNext.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.AddCustomerContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Area;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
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
public final class AddCustomerPresenter implements AddCustomerContract.Presenter {

    private final Context context;
    private final AddCustomerContract.View acView;
    private CompositeSubscription subscriptions;

    @Inject
    AddCustomerPresenter(Context context, AddCustomerContract.View instance) {
        this.context = context;
        acView = instance;
        this.subscriptions = new CompositeSubscription();
        acView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The user record is pushed synchronously first, so the view has it before any province
        // response can arrive.
        loadUserInfo();
        listProvince();
    }

    @Override
    public String getUserName() {
        return SPUtil.newInstance(context).getString("name");
    }

    @Override
    public void loadDictType(final String dictType) {
        // The lookup is scoped to the stored company id. dictType is final so the callback can
        // echo it back, letting the view match each result to its request.
        String companyId = SPUtil.newInstance(context).getString("company_Id");
        Subscription subscription = ApiClient.requestService.listByDictType(companyId, dictType)
                .compose(RxSchedulerUtils.<DictDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<DictDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed lookup is dropped and the view receives no call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DictDTO dictDTO) {
                        acView.loadDictTypeResult(dictType, dictDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadUserInfo() {
        LoginResult.DataEntity dataEntity = new LoginResult.DataEntity();
        // These are the same keys that getUserName and the sibling presenters read, so the stored
        // names must match.
        dataEntity.setCompanyId(SPUtil.newInstance(context).getString("company_Id"));
        dataEntity.setId(SPUtil.newInstance(context).getString("id"));
        dataEntity.setName(SPUtil.newInstance(context).getString("name"));

        acView.loadUserInfoResult(dataEntity);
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
                        acView.displayProvince(area);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void listByParentId(String parentId, final int level) {
        // level is not sent to the server. It is only echoed back with the area list so the view
        // knows which tier it belongs to.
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
                        acView.displayArea(area, level);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadStage() {
        // The company id is read straight from the store here, not through a getter as in
        // AddBusinessPresenter.
        String companyId = SPUtil.newInstance(context).getString("company_Id");
        Subscription subscription = ApiClient.requestService.getStageList("", companyId)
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
                        acView.displayStage(stageDTOWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void createCustomer(CustomerDetail customerDetail) {
        // An error reaches createCustomerResult as a failed result carrying its message.
        Subscription subscription = ApiClient.requestService.createCustomer(
                createCustomerRequestBody(customerDetail)
        ).compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() may be null, so the failed result can arrive without text.
                        acView.createCustomerResult(SimpleResult.failure(e.getMessage()));

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        acView.createCustomerResult(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody createCustomerRequestBody(CustomerDetail customerDetail) {
        // The customer detail is serialised with fastjson and sent as an application/json body.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(customerDetail).toString());
    }

    @Override
    public void unSubscribe() {
        // Cancels every pending request but leaves the composite usable for requests started
        // afterwards.
        subscriptions.clear();
    }

}
