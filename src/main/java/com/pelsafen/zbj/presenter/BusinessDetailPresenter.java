/*
 * Drives a business-opportunity detail screen: it loads the opportunity, loads the linked
 * customer's details, and sends status changes, handing each server reply to its view. All three
 * requests run through ApiClient and the shared scheduler transformer, and their subscriptions go
 * into one CompositeSubscription that unSubscribe clears. Only a failed status update is shown to
 * the user, as a toast; the other failures produce no view call. Company and user ids come from
 * stored preferences.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.BusinessDetailContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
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
public final class BusinessDetailPresenter implements BusinessDetailContract.Presenter {

    /**
     * Holds all pending request subscriptions; clear() in unSubscribe cancels them while keeping
     * the composite reusable.
     */
    private CompositeSubscription subscriptions;
    private final BusinessDetailContract.View bdView;
    private final Context context;

    @Inject
    BusinessDetailPresenter(Context context, BusinessDetailContract.View bdView) {
        this.context = context;
        this.bdView = bdView;
        subscriptions = new CompositeSubscription();
        // Registration happens last, so the view receives a presenter whose fields are all set.
        bdView.setPresenter(this);
    }

    @Override
    public void subscribe() {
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
        // The id is placed directly into the request, and the returned detail is forwarded
        // unchanged.
        Subscription subscription = ApiClient.requestService.getBusinessDetail(id)
                .compose(RxSchedulerUtils.<BusinessDetail>normalSchedulersTransformer())
                .subscribe(new Subscriber<BusinessDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BusinessDetail business) {
                        bdView.displayInfo(business);
                    }
                });
        subscriptions.add(subscription);

    }

    @Override
    public void updateStatus(BusinessStatus businessStatus) {
        // The status object is serialised to JSON by requestBody before sending.
        Subscription subscription = ApiClient.requestService.updateBusinessStatus(requestBody(businessStatus))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Toast must be shown from a thread with a Looper, so this depends on the
                        // scheduler transformer delivering errors on such a thread.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        // The view decides what the returned result means.
                        bdView.updateStatusResult(result);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCustomerInfo(String customerId) {

        // The user id is read here rather than through getUserId, but from the same "id" key.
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
                    public void onNext(CustomerDetailWrap customerDetail) {
                        // The wrapped customer detail goes to the view as received.
                        bdView.displayCustomerInfo(customerDetail);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(BusinessStatus businessStatus) {
        // For example, a status object with a field state set to 1 becomes the body {"state":1},
        // typed application/json.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(businessStatus).toString());
    }

    @Override
    public void unSubscribe() {
        // clear() rather than unsubscribe() leaves the composite open, so loadInfo or updateStatus
        // can still be called afterwards.
        subscriptions.clear();
    }
}
