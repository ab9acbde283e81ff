/*
 * Loads contract lists filtered by a Criteria, either for a sales chance or for a customer, and
 * shows both results through the same displayListContract call on the view. It is built through a
 * public constructor and does not call setPresenter on the view, so whoever creates it must link
 * the view to it. Both requests send the criteria as JSON, run on the shared schedulers and are
 * kept in one CompositeSubscription that unSubscribe clears. Company and user ids are read from
 * preferences each time they are asked for.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ContractCommonContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.ContractDTO;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.preference.SPUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ContractCommonPresenter implements ContractCommonContract.Presenter {
    private final Context context;
    private CompositeSubscription subscriptions;
    /**
     * Set once in the constructor and used only to deliver list results.
     */
    private ContractCommonContract.View ccView;

    public ContractCommonPresenter(Context context, ContractCommonContract.View view) {
        this.context = context;
        subscriptions = new CompositeSubscription();
        ccView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Drops both kinds of pending list request at once.
        subscriptions.clear();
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
    public void getSalesChanceListContract(Criteria criteria) {
        // The sales-chance endpoint and the customer endpoint both end in displayListContract, so
        // the view gets the same kind of call from either one.
        Subscription subscription = ApiClient.requestService
                .salesChanceListSalesOrder(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<ContractDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContractDTO contractDTO) {
                        ccView.displayListContract(contractDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getCustomerListContract(Criteria criteria) {
        // Same flow as getSalesChanceListContract, only the endpoint differs. A failure produces
        // no view call.
        Subscription subscription = ApiClient.requestService
                .customerListSalesOrder(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<ContractDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContractDTO contractDTO) {
                        ccView.displayListContract(contractDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Converts the criteria with fastjson's JSON.toJSON and wraps the string as an
     * application/json request body.
     */
    private RequestBody requestBody(Criteria criteria) {
        return RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSON(criteria).toString());
    }
}
