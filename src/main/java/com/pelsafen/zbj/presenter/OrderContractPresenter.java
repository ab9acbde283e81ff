/*
 * Feeds the order contract screen in two steps: loadFilter fetches the search options for the
 * saved company, and loadContent posts a caller-built JSON query and gets back a page of orders.
 * Both results go straight to the view from onNext, failures are dropped in empty onError
 * handlers, and every subscription is held in one composite that unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.OrderContractContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the order contract list: its filter options and the pages of orders.
 */
@ActivityScoped
public final class OrderContractPresenter implements OrderContractContract.Presenter {

    /**
     * Cleared, not unsubscribed, on unSubscribe, so the same presenter can start new requests
     * after the view returns.
     */
    private CompositeSubscription subscriptions;

    private final Context context;
    private final OrderContractContract.View ocView;

    @Inject
    OrderContractPresenter(Context context, OrderContractContract.View orderContractView) {
        this.context = context;
        this.ocView = orderContractView;
        subscriptions = new CompositeSubscription();
        ocView.setPresenter(this);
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
    public void loadFilter() {
        // The company id is read from preferences at call time, so a missing id is sent as an
        // empty string.
        Subscription subscription = ApiClient.requestService.businessSalesOrderSearchInfo(getCompanyId())
                .compose(RxSchedulerUtils.<Condition>normalSchedulersTransformer())
                .subscribe(new Subscriber<Condition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Condition condition) {
                        // The Condition reply is passed whole, unread here.
                        ocView.displayFilter(condition);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadContent(String json) {
        // json is the caller-built list query, sent unchanged.
        Subscription subscription = ApiClient.requestService.businessSalesOrderList(requestBody(json))
                .compose(RxSchedulerUtils.<DataBackupsDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<DataBackupsDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed page load is swallowed, so the view gets neither content nor an
                    // error signal.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DataBackupsDTO dataBackupsDTO) {
                        ocView.displayContent(dataBackupsDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sends the query text as UTF-8 with content type application/json; charset=utf-8, since
     * OkHttp adds the charset when none is given.
     */
    private RequestBody requestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }
}
