/*
 * Backs a screen that disables or deletes a sales order. It loads the company's dictionary entries
 * of a given type, and sends a status object as JSON to either a disable endpoint or a delete
 * endpoint. Every request goes through ApiClient and is tracked in one CompositeSubscription,
 * which unSubscribe clears. User id, user name and company id are read from preferences via
 * SPUtil. Failures of the two write calls show a short toast, while a failed dictionary load
 * leaves the view unchanged.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.OrderStopDeleteContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.DictDTO;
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
public class OrderStopDeletePresenter implements OrderStopDeleteContract.Presenter{
    private final Context context;
    private final OrderStopDeleteContract.View orderView;
    private CompositeSubscription subscriptions;

    @Inject
    OrderStopDeletePresenter(Context context, OrderStopDeleteContract.View view) {
        this.context = context;
        this.orderView = view;
        subscriptions = new CompositeSubscription();
        orderView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }


    @Override
    public void unSubscribe() {
        // Pending requests are cancelled when the view detaches, so none calls into a torn-down view.
        subscriptions.clear();
    }

    @Override
    public void load(String dictType) {
        // The company id is read on each call, so the dictionary is fetched for whichever company
        // is stored at that moment.
        String companyId = SPUtil.newInstance(context).getString("company_Id");
        Subscription subscription = ApiClient.requestService
                .listByDictType(companyId,dictType)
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
                        orderView.displayInformation(dictDTO);
                    }
                });
        subscriptions.add(subscription);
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
    public void updateStatus(BusinessStatus status) {
        Subscription subscription = ApiClient.requestService
                .businessSalesOrderDisableStatus(requestBody(status))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast uses the presenter's Context, so it appears without help from
                        // the view. updateStatusResult is not called on error.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        orderView.updateStatusResult(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void deleteOrder(BusinessStatus status) {
        Subscription subscription = ApiClient.requestService
                .businessSalesOrderDelete(requestBody(status))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        orderView.deleteOrder(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Converts the status with fastjson into a JSON tree and sends its text as an application/json
     * body. Because the media type names no charset, OkHttp encodes the text as UTF-8.
     */
    private  RequestBody requestBody(BusinessStatus status) {
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(jsonType, JSON.toJSON(status).toString());
        return body;
    }

}
