/*
 * Backs the order-contract form. It exposes the stored user id, name and company id, and pushes
 * them as one record to the view. It also fetches contacts matching a Criteria, fetches an OOS
 * token and submits the order. The contact search and the order submission both send
 * fastjson-built JSON bodies, made by two requestBody overloads that the compiler chooses by
 * argument type. subscribe starts nothing, so the view drives every call. Each Subscription goes
 * into one CompositeSubscription that unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.AddOrderContractContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Contact;
import com.pelsafen.zbj.model.http.entity.Criteria;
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
public final class AddOrderContractPresenter implements AddOrderContractContract.Presenter {

    private final Context context;
    private final AddOrderContractContract.View aocView;
    private CompositeSubscription subscriptions;

    @Inject
    AddOrderContractPresenter(Context context, AddOrderContractContract.View instance) {
        this.context = context;
        aocView = instance;
        this.subscriptions = new CompositeSubscription();
        aocView.setPresenter(this);
    }

    @Override
    public void subscribe() {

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
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadUserInfo() {
        // The record is built from stored values only and delivered through displayUserInfo, which
        // is this contract's name for the user-info callback.
        LoginResult.DataEntity dataEntity = new LoginResult.DataEntity();
        dataEntity.setCompanyId(SPUtil.newInstance(context).getString("company_Id"));
        dataEntity.setId(SPUtil.newInstance(context).getString("id"));
        dataEntity.setName(SPUtil.newInstance(context).getString("name"));
        aocView.displayUserInfo(dataEntity);
    }

    @Override
    public void loadContact(Criteria criteria) {
        // The whole Criteria object is serialised as the body, so the search filters are whatever
        // fields it carries at call time.
        Subscription subscription = ApiClient.requestService.contactList(
                requestBody(criteria))
                .compose(RxSchedulerUtils.<Contact>normalSchedulersTransformer())
                .subscribe(new Subscriber<Contact>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed contact search is dropped, and displayContact is not called.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Contact contact) {
                        aocView.displayContact(contact);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(Criteria criteria) {
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(criteria).toString());
    }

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
                        // The token bean is handed to the view as received. The presenter neither
                        // keeps nor reads it.
                        aocView.loadOOSTokenResult(oosBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void submitOrder(OrderDetailSimpleDTO.DataBean dataBean) {
        // A transport or parsing error goes to submitFailure with no details. A reply the server
        // marks as failed still arrives through submitResult, so the view must check both paths.
        Subscription subscription = ApiClient.requestService.createbusinessSalesOrder(
                requestBody(dataBean))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // submitFailure takes no argument, so the exception and its message are
                        // not passed on.
                        aocView.submitFailure();
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        aocView.submitResult(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * This overload handles order beans and the Criteria overload handles contact search. Both
     * produce the same application/json body from fastjson output.
     */
    private RequestBody requestBody(OrderDetailSimpleDTO.DataBean dataBean){
        return RequestBody.create(MediaType.parse("application/json"),JSON.toJSON(dataBean).toString());
    }

    @Override
    public void unSubscribe() {
        // clear cancels pending searches and submissions but keeps the composite open for later
        // requests.
        subscriptions.clear();
    }

}
