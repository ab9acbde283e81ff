/*
 * Serves a briefing list screen by posting the caller's criteria string as a JSON body to a report
 * endpoint and handing the parsed answer to the view. Five load methods fetch detail lists; on
 * failure they toast the error text and pass null to their display method. Five more fetch
 * per-user counts and all deliver to the same displayShowCondition method. Every request's
 * subscription goes into one shared composite, and unSubscribe clears it when the view stops.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ResultBriefingListContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.BriefingAllocationDTO;
import com.pelsafen.zbj.model.http.entity.BriefingFollowDTO;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.http.entity.OutworkListDTO;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 列表 业务处理
 */
@ActivityScoped
public final class ResultBriefingListPresenter implements ResultBriefingListContract.Presenter{

    /**
     * Receives every answer. It is handed this presenter in the constructor, so the two hold
     * references to each other.
     */
    private final ResultBriefingListContract.View rblView;
    /**
     * Used both to read stored ids through SPUtil and as the context for error toasts.
     */
    private final Context context;

    /**
     * Collects the subscription of every request started here so unSubscribe can cancel the ones
     * still pending. Each added subscription stays in it until cleared.
     */
    private  CompositeSubscription subscriptions;


    /**
     * The fields are set before setPresenter. A view that calls back into the presenter while
     * registering therefore already finds the context and the composite in place.
     */
    @Inject
    ResultBriefingListPresenter(Context context, ResultBriefingListContract.View view) {
        this.context = context;
        rblView = view;
        subscriptions=new CompositeSubscription();
        rblView.setPresenter(this);
    }

    /**
     * Requests start only when the view calls a load method; subscribing triggers nothing.
     */
    @Override
    public void subscribe() {

    }

    /**
     * Reads the stored value from preferences on every call, so a changed value is seen at once.
     * No request in this class uses it.
     */
    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    /**
     * Read fresh under the key company_Id on each call. Like getUserId, it is not sent by any
     * request in this class.
     */
    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    /**
     * The criteria string is sent unchanged as the request body, so callers must pass ready JSON
     * text. Neither the stored user id nor the company id is added to it.
     */
    @Override
    public void loadCustomer(String criteria) {
        // A failed request is shown as a short message and reaches the view as a null answer,
        // which ends its refresh and keeps whatever it showed before.
        Subscription subscription=ApiClient.requestService
                .getCustomersDetailByReport(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<Customer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        rblView.displayCustomer(null);
                    }

                    @Override
                    public void onNext(Customer customer) {

                        rblView.displayCustomer(customer);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Wraps the criteria text unchanged in a body typed application/json. Because the type names
     * no charset, OkHttp encodes the text as UTF-8 and adds that charset. All ten load methods
     * share this helper.
     */
    private RequestBody requestBody(String criteria){
        MediaType mediaType=MediaType.parse("application/json");
        return RequestBody.create(mediaType,criteria);
    }

    /**
     * Same shape as loadCustomer for another report endpoint. The answer goes to displayOrder, and
     * a failure toasts the error and passes null.
     */
    @Override
    public void loadOrder(String criteria) {
        Subscription subscription=ApiClient.requestService
                .getSalesOrderDetailByReport(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<DataBackupsDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        rblView.displayOrder(null);
                    }

                    @Override
                    public void onNext(DataBackupsDTO dataBackupsDTO) {
                        rblView.displayOrder(dataBackupsDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Follows the loadCustomer pattern; only the endpoint, the answer type and the display method
     * differ.
     */
    @Override
    public void loadFollow(String criteria) {
        Subscription subscription = ApiClient.requestService
                .getContactRecordDetail(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<BriefingFollowDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        rblView.displayFollow(null);
                    }

                    @Override
                    public void onNext(BriefingFollowDTO briefingFollowDTO) {
                        rblView.displayFollow(briefingFollowDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * This loadAllocation takes a JSON criteria string. The method of the same name in
     * ResultBriefingPresenter instead takes a target user id.
     */
    @Override
    public void loadAllocation(String criteria) {
        Subscription subscription=ApiClient.requestService
                .getPrincipalChangeDetail(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<BriefingAllocationDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        rblView.displayAllocation(null);
                    }

                    @Override
                    public void onNext(BriefingAllocationDTO briefingAllocationDTO) {
                        rblView.displayAllocation(briefingAllocationDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The answer reaches displayOutworkList, and a failure delivers null to it after the toast.
     */
    @Override
    public void loadOutwork(String criteria) {
        Subscription subscription=ApiClient.requestService
                .getOutTimesRecord(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<OutworkListDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        rblView.displayOutworkList(null);
                    }

                    @Override
                    public void onNext(OutworkListDTO outworkList) {
                        rblView.displayOutworkList(outworkList);
                    }
                });
        subscriptions.add(subscription);
    }

    /***********************  总数显示的逻辑 ****************************/



    @Override
    public void loadCustomerShowCondition(String criteria) {
        // This is the first of five count loaders. Each sends the criteria body to a counting
        // endpoint and passes the LeftCondition answer to the single displayShowCondition method.
        // The view therefore cannot tell from the call which count arrived, and when several run
        // at once it receives them in arrival order.
        Subscription subscription=ApiClient.requestService
                .countCustomerGroupByUser(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<LeftCondition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this count loader shows a toast on failure. Unlike the detail
                        // loaders, it sends nothing to the view, so displayShowCondition is not
                        // called.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(LeftCondition leftCondition) {
                        rblView.displayShowCondition(leftCondition);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadOrderShowCondition(String criteria) {
        Subscription subscription=ApiClient.requestService
                .countSalesOrderGroupByUser(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<LeftCondition>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failure is silent here and in the three count loaders below: no toast and no
                    // view call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LeftCondition leftCondition) {
                        rblView.displayShowCondition(leftCondition);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadFollowShowCondition(String criteria) {
        Subscription subscription=ApiClient.requestService
                .countContactRecordsByUser(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<LeftCondition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LeftCondition leftCondition) {
                        rblView.displayShowCondition(leftCondition);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadAllocationShowCondition(String criteria) {
        Subscription subscription=ApiClient.requestService
                .countPrincipalChangeByUser(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<LeftCondition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LeftCondition leftCondition) {
                        rblView.displayShowCondition(leftCondition);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadOutworkShowCondition(String criteria) {
        Subscription subscription=ApiClient.requestService
                .countOutTimeRecordByUsers(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<LeftCondition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LeftCondition leftCondition) {
                        rblView.displayShowCondition(leftCondition);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // clear unsubscribes every held request, so pending answers no longer reach the view. It
        // also empties the composite but leaves it usable, so load methods called afterwards still
        // work and are tracked.
        subscriptions.clear();
    }
}
