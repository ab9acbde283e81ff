/*
 * Loads three kinds of data for an order detail screen and passes each result to its own display
 * method on the view: the order itself, its Saas authorization info, and the customer. Each load
 * runs on its own. It starts a request through ApiClient and adds the Subscription to one shared
 * CompositeSubscription, which unSubscribe clears. Company and user ids come from preferences read
 * through SPUtil under the keys "company_Id" and "id". Failed requests end in empty onError
 * handlers, so the view is not told.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.OrderDetailContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.OrderDetailSaasDTO;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public class OrderDetailPresenter implements OrderDetailContract.Presenter {
    private final Context context;
    private final OrderDetailContract.View detailView;
    /**
     * Shared by all three loads. clear() cancels whatever is still running but keeps the container
     * open for later loads.
     */
    private CompositeSubscription subscriptions;

    @Inject
    OrderDetailPresenter(Context context, OrderDetailContract.View view) {
        this.context = context;
        this.detailView = view;
        subscriptions = new CompositeSubscription();
        detailView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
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
    public void loadInfo(String id) {
        Subscription subscription = ApiClient.requestService
                .businessSalesOrderId(id)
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
                        detailView.displayInfo(orderDetailSimpleDTO);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Takes the same kind of id as loadInfo but calls authorizeInfoId. The two loads are
     * independent, so their results may reach the view in either order.
     */
    @Override
    public void loadSaasInfo(String id) {
        Subscription subscription = ApiClient.requestService
                .authorizeInfoId(id)
                .compose(RxSchedulerUtils.<OrderDetailSaasDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<OrderDetailSaasDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(OrderDetailSaasDTO orderDetailSaasDTO) {
                        detailView.displaySaasInfo(orderDetailSaasDTO);
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void loadCustomerInfo(String customerId) {
        // Reads the user id afresh on each call, so a value stored after construction is still
        // used. The request sends it together with the customer id.
        String userId = SPUtil.newInstance(context).getString("id");
        Subscription subscription = ApiClient.requestService
                .getCustomerDetails(customerId, userId)
                .compose(RxSchedulerUtils.<CustomerDetailWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<CustomerDetailWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CustomerDetailWrap customerDetailWrap) {
                        detailView.displayCustomerInfo(customerDetailWrap);
                    }
                });
        subscriptions.add(subscription);
    }


}
