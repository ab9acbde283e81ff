/*
 * Loads a sales order by id, plus its Saas details, and sends each result to its own display
 * method on the view. Both loads go through ApiClient and are kept in one CompositeSubscription,
 * so unSubscribe can cancel them together. The company id comes from preferences via SPUtil under
 * "company_Id". Errors end in empty onError handlers, so a failed load leaves the view as it was.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.OrderSimpleDetailContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.OrderDetailSaasDTO;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.model.preference.SPUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class OrderSimpleDetailPresenter implements OrderSimpleDetailContract.Presenter {
    private final Context context;
    private final OrderSimpleDetailContract.View osdView;
    /**
     * clear() on this container cancels pending loads but leaves it open, so loads can start again
     * later.
     */
    private CompositeSubscription subscriptions;

    public OrderSimpleDetailPresenter(Context context, OrderSimpleDetailContract.View view) {
        this.context = context;
        this.osdView = view;
        subscriptions = new CompositeSubscription();
        // Registers with the view at construction, so the view has its presenter before it can ask
        // for any load.
        osdView.setPresenter(this);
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
    public void loadInfo(String id) {
        Subscription subscription = ApiClient.requestService.businessSalesOrderId(id)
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
                        osdView.displayInfo(orderDetailSimpleDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Calls authorizeInfoId with the same kind of id as loadInfo. The two run separately and may
     * complete in either order.
     */
    @Override
    public void loadSaasInfo(String id) {
        Subscription subscription = ApiClient.requestService.authorizeInfoId(id)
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
                        osdView.displaySaasInfo(orderDetailSaasDTO);
                    }
                });
        subscriptions.add(subscription);
    }
}
