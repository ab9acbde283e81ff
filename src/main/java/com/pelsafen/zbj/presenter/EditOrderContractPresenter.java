/*
 * Drives an order edit view: it loads an order's simple detail by record id, fetches an OosBean
 * token and posts the edited order as JSON. Each request is an RxJava Observable from
 * ApiClient.requestService composed with RxSchedulerUtils.normalSchedulersTransformer. Its
 * Subscriber forwards the result to one view method, and its Subscription is kept in a
 * CompositeSubscription that unSubscribe clears. User id, name and company id are read from
 * SPUtil, and loadUserInfo passes them to the view without a request.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.EditOrderContractContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.OosBean;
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
public final class EditOrderContractPresenter implements EditOrderContractContract.Presenter {
    private final Context context;
    private final EditOrderContractContract.View eocView;
    /**
     * Every load and submit is kept here until unSubscribe clears it.
     */
    private CompositeSubscription subscriptions;

    @Inject
    EditOrderContractPresenter(Context context, EditOrderContractContract.View eocView) {
        this.context = context;
        this.eocView = eocView;
        this.subscriptions = new CompositeSubscription();
        this.eocView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    /**
     * Each getter reads its SPUtil key on every call. The keys match the ones loadUserInfo copies
     * into the DataEntity.
     */
    @Override
    public String getUserId() {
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
    public void loadUserInfo() {
        // Built and delivered to the view synchronously; no subscription is created, so
        // unSubscribe has nothing to cancel for it.
        LoginResult.DataEntity dataEntity = new LoginResult.DataEntity();
        dataEntity.setCompanyId(SPUtil.newInstance(context).getString("company_Id"));
        dataEntity.setId(SPUtil.newInstance(context).getString("id"));
        dataEntity.setName(SPUtil.newInstance(context).getString("name"));
        eocView.displayUserInfo(dataEntity);
    }

    /**
     * 获取 oos 上传文件需要的token
     */
    @Override
    public void loadOOSToken() {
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
                    public void onNext(OosBean oosBean) {
                        // Only a successful reply reaches loadOOSTokenResult. After an error the
                        // view gets neither a token nor a signal.
                        eocView.loadOOSTokenResult(oosBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadDetail(String recordId) {
        // The record id goes to businessSalesOrderId. A failed load calls nothing on the view.
        Subscription subscription = ApiClient.requestService.businessSalesOrderId(recordId)
                .compose(RxSchedulerUtils.<OrderDetailSimpleDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<OrderDetailSimpleDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderDetailSimpleDTO orderDetailSimpleDTO) {
                        eocView.displayDetail(orderDetailSimpleDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void submitOrder(OrderDetailSimpleDTO.DataBean dataBean) {
        // requestBody runs before the Observable is created, so a serialization exception is
        // thrown to the caller rather than to onError.
        Subscription subscription = ApiClient.requestService.updateBusinessSalesOrder(requestBody(dataBean))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failure has its own callback and carries no detail, because the
                        // exception is dropped. onNext forwards the server's SimpleResult to
                        // submitResult unchanged.
                        eocView.submitFailure();
                    }
                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        eocView.submitResult(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * {@link #submitOrder(OrderDetailSimpleDTO.DataBean)}
     */
    private RequestBody requestBody(OrderDetailSimpleDTO.DataBean dataBean) {
        // fastjson turns the DataBean into JSON text, sent with content type application/json.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(dataBean).toString());
    }


    @Override
    public void unSubscribe() {
        // Cancels any pending loads and the submit. clear() keeps the composite open, so new
        // requests can be started afterwards.
        subscriptions.clear();
    }
}
