/*
 * Fetches lists of uploaded files for one of three owners, a sales chance, a customer or an order,
 * and shows them in one view. Each loader sends only the id it is given, and all three deliver to
 * the same displayDocument method. As a result the view gets no sign of which loader produced a
 * list. The constructor is public and registers the presenter with the view. Outstanding requests
 * sit in one composite that unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.DocumentCommonContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.SimpleListResult;
import com.pelsafen.zbj.model.preference.SPUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class DocumentCommonPresenter implements DocumentCommonContract.Presenter {

    private final Context context;
    /**
     * Gathers the requests of all three loaders so one clear() stops every pending document fetch.
     */
    private CompositeSubscription subscriptions;
    private final DocumentCommonContract.View dcView;

    public DocumentCommonPresenter(Context context, DocumentCommonContract.View dView) {
        this.context = context;
        this.dcView = dView;
        this.subscriptions = new CompositeSubscription();
        // Registration inside the constructor means the view holds this presenter as soon as it is
        // created.
        dcView.setPresenter(this);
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
        // Not used by the loaders below, which send only the id they are given.
        return SPUtil.newInstance(context).getString("company_Id");
    }


    @Override
    public void loadBusinessDocument(String id) {
        // Looks files up by the sales chance id passed in.
        Subscription subscription = ApiClient.requestService.getUploadFileBySalesChanceId(id)
                .compose(RxSchedulerUtils.<SimpleListResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleListResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleListResult simpleListResult) {
                        // If several loaders overlap, the view receives each list in the order the
                        // replies arrive.
                        dcView.displayDocument(simpleListResult);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCustomerDocument(String id) {
        // Same flow as loadBusinessDocument, but keyed by customer id.
        Subscription subscription = ApiClient.requestService.getUploadFileByCustomerId(id)
                .compose(RxSchedulerUtils.<SimpleListResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleListResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleListResult simpleListResult) {
                        dcView.displayDocument(simpleListResult);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadOrderDocument(String id) {
        // Keyed by order id; the result type and display target match the other two loaders.
        Subscription subscription = ApiClient.requestService.getOrderDocument(id)
                .compose(RxSchedulerUtils.<SimpleListResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleListResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleListResult simpleListResult) {
                        dcView.displayDocument(simpleListResult);
                    }
                });
        // Added like the others so unSubscribe also cancels an order-document request still in
        // flight.
        subscriptions.add(subscription);
    }
}
