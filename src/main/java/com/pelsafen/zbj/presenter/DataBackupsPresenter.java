/*
 * Lists backed-up sales orders and restores a chosen one for its view. loadInfo posts a
 * caller-built JSON query and passes the result to displayInfo. restoreAction serialises the
 * chosen content bean with fastjson and posts it; success goes to restoreSuccess and failure
 * becomes a toast. Both requests are tracked in one composite that unSubscribe clears. The class
 * is not final, unlike the other presenters here.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.DataBackupsContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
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
public class DataBackupsPresenter implements DataBackupsContract.Presenter {

    /**
     * Tracks both list and restore requests; clearing it also cancels a restore whose reply has
     * not yet arrived.
     */
    private CompositeSubscription subscriptions;

    private final Context context;
    private final DataBackupsContract.View dbView;

    @Inject
    DataBackupsPresenter(Context context, DataBackupsContract.View backupsView) {
        this.context = context;
        this.dbView = backupsView;
        subscriptions = new CompositeSubscription();
        dbView.setPresenter(this);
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
        // Read from the "id" key on each call; the loaders in this class do not use it themselves.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadInfo(String json) {
        // The JSON string passes through unchanged, so paging and filtering are whatever the
        // caller encoded.
        Subscription subscription = ApiClient.requestService.businessSalesOrderList(requestBody(json))
                .compose(RxSchedulerUtils.<DataBackupsDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<DataBackupsDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DataBackupsDTO dataBackupsDTO) {
                        dbView.displayInfo(dataBackupsDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void restoreAction(DataBackupsDTO.DataBean.ContentBean dataBean) {
        // Only the one content bean is sent, not the whole list it came from.
        Subscription subscription = ApiClient.requestService.updateBusinessSalesOrder(requestedBody(dataBean))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed restore is shown to the user as a short message.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        // The raw SimpleResult is handed on, so the view decides what counts as a
                        // successful restore.
                        dbView.restoreSuccess(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Used when the caller already has JSON text; requestedBody below is the variant that starts
     * from an object.
     */
    private RequestBody requestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json"),json);
    }


    private RequestBody requestedBody(DataBackupsDTO.DataBean.ContentBean json) {
        // JSON.toJSON turns the bean into a fastjson JSON value, and toString gives the text sent
        // as the body, encoded as UTF-8 because the media type names no charset.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(json).toString());
    }
}
