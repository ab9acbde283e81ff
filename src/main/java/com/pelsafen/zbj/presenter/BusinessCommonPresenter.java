/*
 * Fetches a list of sales opportunities and the detail of a single one from the server and passes
 * each result to its view. Both requests use ApiClient, the shared scheduler transformer, and a
 * CompositeSubscription that collects their subscriptions; company and user ids come from stored
 * preferences. Unlike its sibling presenters, the constructor is public, carries no injection
 * annotation and does not call setPresenter on the view.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.BusinessCommonContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.model.preference.SPUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BusinessCommonPresenter implements BusinessCommonContract.Presenter {

    /**
     * Gathers the subscription of each request made by this presenter.
     */
    private CompositeSubscription subscriptions;
    private BusinessCommonContract.View bcView;
    private final Context context;

    public BusinessCommonPresenter(Context context, BusinessCommonContract.View businessCommonView) {
        subscriptions = new CompositeSubscription();
        this.context = context;
        bcView = businessCommonView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public String getCompanyId() {
        // Reads the value stored under "company_Id", with that exact capitalisation, through a
        // fresh SPUtil lookup.
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }


    @Override
    public void getListBusiness(String searchCriteria) {
        // searchCriteria must already be JSON text; it is sent unchanged as the request body.
        Subscription subscription = ApiClient.requestService.salesChanceList(requestBody(searchCriteria))
                .compose(RxSchedulerUtils.<Business>normalSchedulersTransformer())
                .subscribe(new Subscriber<Business>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Business business) {
                        // Only the view receives the list; a failed call leaves it as it was.
                        bcView.displayListBusiness(business);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getBusinessInfo(String id) {
        Subscription subscription = ApiClient.requestService.getBusinessDetail(id)
                .compose(RxSchedulerUtils.<BusinessDetail>normalSchedulersTransformer())
                .subscribe(new Subscriber<BusinessDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BusinessDetail businessDetail) {
                        bcView.displayBusinessInfo(businessDetail);

                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(String criteria) {
        // No serialisation happens here, so malformed text reaches the server as given.
        return RequestBody.create(MediaType.parse("application/json"), criteria);
    }
}
