/*
 * Drives a customer edit view: it loads a customer's detail, dictionary entries and province and
 * sub-area lists from the remote service, and posts the edited customer as JSON. Each request is
 * an RxJava Observable from ApiClient.requestService composed with
 * RxSchedulerUtils.normalSchedulersTransformer. Its Subscriber passes the result to one view
 * callback, and the Subscription joins a shared CompositeSubscription that unSubscribe clears.
 * User id, company id and name come from SPUtil, and loadUserInfo hands them to the view with no
 * network call. Only updateCustomer reports failures to the view; the other loads end silently on
 * error.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.EditCustomerContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Area;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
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
public final class EditCustomerPresenter implements EditCustomerContract.Presenter {
    private final Context context;
    private final EditCustomerContract.View ecView;
    /**
     * All in-flight requests are held here, so one clear() in unSubscribe cancels them together.
     */
    private CompositeSubscription subscriptions;

    /**
     * The view is linked back before construction ends, so it can start requests immediately.
     */
    @Inject
    EditCustomerPresenter(Context context, EditCustomerContract.View ecView) {
        this.context = context;
        this.ecView = ecView;
        this.subscriptions = new CompositeSubscription();
        this.ecView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }


    @Override
    public void loadDetail(String customerId) {
        // The detail request carries the stored user id alongside the customer id.
        String userId = SPUtil.newInstance(context).getString("id");
        Subscription subscription = ApiClient.requestService.getCustomerDetails(customerId, userId)
                .compose(RxSchedulerUtils.<CustomerDetailWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<CustomerDetailWrap>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(CustomerDetailWrap result) {
                        ecView.displayDetail(result);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public String getUserName() {
        return SPUtil.newInstance(context).getString("name");
    }

    @Override
    public void loadDictType(String dictType) {
        // Same key as the company id in the other presenters, read fresh on every call.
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
                        // dictType is passed back with the answer, so the view can tell which of
                        // several overlapping dictionary loads has returned.
                        ecView.displayDictType(dictType, dictDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadUserInfo() {
        // Builds a LoginResult.DataEntity locally from three stored values and calls the view on
        // the caller's thread before returning. No request is made and nothing is added to the
        // subscriptions.
        LoginResult.DataEntity dataEntity = new LoginResult.DataEntity();
        dataEntity.setCompanyId(SPUtil.newInstance(context).getString("company_Id"));
        dataEntity.setId(SPUtil.newInstance(context).getString("id"));
        dataEntity.setName(SPUtil.newInstance(context).getString("name"));
        ecView.displayUserInfo(dataEntity);
    }

    @Override
    public void listProvince() {
        // Top-level area list. It takes no arguments and sends the Area to displayProvince.
        Subscription subscription = ApiClient.requestService.listProvince()
                .compose(RxSchedulerUtils.<Area>normalSchedulersTransformer())
                .subscribe(new Subscriber<Area>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Area area) {
                        ecView.displayProvince(area);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * 按父级 id 查询下级区域列表
     */
    @Override
    public void listByParentId(String id, final int type) {
        // type is not sent to the server. It is handed back unchanged with the result, so the view
        // knows which of its lists the Area fills: a call with type 2 answers through
        // displayArea(area, 2).
        Subscription subscription = ApiClient.requestService.listByParentId(id)
                .compose(RxSchedulerUtils.<Area>normalSchedulersTransformer())
                .subscribe(new Subscriber<Area>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(Area area) {
                        ecView.displayArea(area, type);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * {@link #updateCustomer(CustomerDetail)}
     */
    private RequestBody updateCustomerRequestBody(CustomerDetail customerDetail) {
        // Serializes the whole CustomerDetail to JSON text for the application/json body posted by
        // updateCustomer.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(customerDetail).toString());
    }

    /**
     * 更新客户信息
     */
    @Override
    public void updateCustomer(CustomerDetail customerDetail) {
        // The body is built before the Observable exists, so an exception during serialization is
        // thrown to the caller instead of reaching onError.
        Subscription subscription = ApiClient.requestService.updateCustomer(updateCustomerRequestBody(customerDetail))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request becomes SimpleResult.failure with the exception
                        // message, so updateCustomerResult handles both outcomes and the view
                        // waits on one callback only.
                        ecView.updateCustomerResult(SimpleResult.failure(e.getMessage()));

                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        ecView.updateCustomerResult(result);
                    }
                });
        subscriptions.add(subscription);
    }
}
