/*
 * Drives a received-payment screen with three requests. It loads a payment record by id, loads the
 * Saas payment record by code, and deletes a payment scheme, passing each result to a matching
 * view method. Each request starts through ApiClient, and its Subscription goes into one
 * CompositeSubscription that unSubscribe clears. Company and user ids are read from preferences
 * through SPUtil. Only the delete reports failures to the user; the two loads leave the view
 * untouched on error.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.OrderReturnedMoneyContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.ReceivedPaymentDTO;
import com.pelsafen.zbj.model.http.entity.ReceivedPaymentSaasDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class OrderReturnedMoneyPresenter implements OrderReturnedMoneyContract.Presenter {
    private final Context context;
    private final OrderReturnedMoneyContract.View ormView;
    /**
     * One container serves all three requests. clear() cancels pending ones but keeps it usable,
     * so the screen can load again after unSubscribe.
     */
    private CompositeSubscription subscriptions;

    public OrderReturnedMoneyPresenter(Context context, OrderReturnedMoneyContract.View view) {
        this.context = context;
        this.ormView = view;
        subscriptions = new CompositeSubscription();
        ormView.setPresenter(this);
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
        Subscription subscription = ApiClient.requestService.getReceivedPaymentWithRecord(id)
                .compose(RxSchedulerUtils.<ReceivedPaymentDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<ReceivedPaymentDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ReceivedPaymentDTO receivedPaymentDTO) {
                        ormView.displayInfo(receivedPaymentDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadSaasInfo(String code) {
        Subscription subscription = ApiClient.requestService.getReceivedPaymentByCode(code)
                .compose(RxSchedulerUtils.<ReceivedPaymentSaasDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<ReceivedPaymentSaasDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ReceivedPaymentSaasDTO receivedPaymentDTO) {
                        ormView.displaySaasInfo(receivedPaymentDTO);
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void deleteReceiveMoneyScheme(String id, String updateUserId) {
        Subscription subscription = ApiClient.requestService.deleteReceivedPaymentc(id, updateUserId)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Delete failures are shown as a short message; the view receives no result on
                    // error.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        // The result is delivered without the presenter inspecting it, so the view
                        // decides how to treat a delete the server rejected.
                        ormView.displayDeleteReceiveMoneyScheme(result);
                    }
                });
        subscriptions.add(subscription);
    }
}
