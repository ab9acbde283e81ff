/*
 * Drives an edit view for one business record. It loads the record's detail, its stage list and
 * dictionary entries from the remote service, and sends an edited record or a status change back
 * as JSON. Each request is an RxJava Observable from ApiClient.requestService, composed with
 * RxSchedulerUtils.normalSchedulersTransformer, and its Subscriber passes the result to one
 * matching view callback. Every Subscription joins one CompositeSubscription, so unSubscribe can
 * cancel them together. The user's company id, id and name are read from SPUtil preferences on
 * each call, not fetched from the server.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.EditBusinessContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public class EditBusinessPresenter implements EditBusinessContract.Presenter {
    /**
     * Receives every result. It learns of this presenter in the constructor.
     */
    private final EditBusinessContract.View ebView;
    /**
     * Holds every request started here. unSubscribe clears it rather than unsubscribing it, so
     * requests started later can still be added.
     */
    private CompositeSubscription subscriptions;
    /**
     * Used both to open SPUtil for stored user values and to show Toasts.
     */
    private final Context context;

    /**
     * Registers itself with the view before returning, so the view can call the load methods as
     * soon as injection ends. The composite is created first, so it exists before any request can
     * be added.
     */
    @Inject
    EditBusinessPresenter(Context context, EditBusinessContract.View ebView) {
        this.context = context;
        this.ebView = ebView;
        this.subscriptions = new CompositeSubscription();
        this.ebView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    /**
     * CompositeSubscription.clear() unsubscribes and drops every held request, so late responses
     * no longer reach the view. The composite stays usable afterwards, unlike after unsubscribe().
     */
    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }


    /**
     * On success the detail goes to displayInformation. On error the request ends and the view
     * gets no call.
     */
    @Override
    public void loadDetail(String businessId) {
        Subscription subscription = ApiClient.requestService.getBusinessDetail(businessId)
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
                        ebView.displayInformation(businessDetail);
                    }
                });
        // Kept so unSubscribe can cancel the request if the view goes away first.
        subscriptions.add(subscription);
    }

    @Override
    public void loadStage(String businessId) {
        // The stored company id is sent along with the business id, read through getCompanyId at
        // the moment of the call.
        Subscription subscription = ApiClient.requestService.getStageList(businessId, getCompanyId())
                .compose(RxSchedulerUtils.<StageDTOWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<StageDTOWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StageDTOWrap result) {
                        ebView.loadStageResult(result);
                    }
                });
        subscriptions.add(subscription);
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
    public String getUserName() {
        return SPUtil.newInstance(context).getString("name");
    }

    @Override
    public void updateBusiness(Business.DataEntity.ContentEntity dataBean) {
        // The entity is serialized to JSON and posted whole. A failure reaches the view as a failed
        // SimpleResult with the error text.
        Subscription subscription = ApiClient.requestService.updateBusiness(requestBody(dataBean))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can be null for exceptions made without a
                        // message, and that value is passed on as is.
                        ebView.updateBusinessResult(SimpleResult.failure(e.getMessage()));

                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        ebView.updateBusinessResult(result);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Unlike updateBusiness, a failure here never reaches the view. Only the exception message is
     * shown in a short Toast, so updateStatusResult is called only with a reply from the server.
     */
    @Override
    public void updateStatus(BusinessStatus status) {
        Subscription subscription = ApiClient.requestService.updateBusinessStatus(requestBody(status))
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
                    public void onNext(SimpleResult result) {
                        ebView.updateStatusResult(result);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadDictType(String dictType) {
        // Reads the same key as getCompanyId, but directly.
        String companyId = SPUtil.newInstance(context).getString("company_Id");
        Subscription subscription = ApiClient.requestService
                .listByDictType(companyId, dictType)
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
                        // dictType is passed back with the result, so the view can match each
                        // answer to its request when several dictionary loads overlap. The
                        // anonymous subscriber can use the parameter because it is never
                        // reassigned.
                        ebView.loadDictTypeResult(dictType, dictDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * {@link #updateBusiness(Business.DataEntity.ContentEntity)}
     */
    private RequestBody requestBody(Business.DataEntity.ContentEntity dataBean) {
        // fastjson turns the whole entity into a JSON object, and toString gives its text, sent as
        // an application/json body.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(dataBean).toString());
    }

    /**
     * updateStatus{@link #updateStatus(BusinessStatus)}
     */
    private RequestBody requestBody(BusinessStatus businessStatus) {
        // Same encoding as the other overload. Java chooses between the two by the argument's
        // declared type.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(businessStatus).toString());
    }
}
