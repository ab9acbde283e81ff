/*
 * Loads the data behind a performance briefing screen and passes each answer to the matching
 * display method of the view. Some loads send the ids stored in preferences plus a target user id.
 * Others post a caller-supplied JSON criteria string, and the person and permission loads use only
 * the stored user id. Every failure is swallowed, with no message and no view call, so the view
 * only hears of successful answers. All subscriptions collect in one composite that unSubscribe
 * clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ResultBriefingContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.CustomerConversionRate;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.ReportPublicCustomerWrap;
import com.pelsafen.zbj.model.http.entity.ResultBriefingDetail;
import com.pelsafen.zbj.model.http.entity.SaleFunnelWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 业绩简报 业务处理
 */
@ActivityScoped
public final class ResultBriefingPresenter implements ResultBriefingContract.Presenter {

    /**
     * Source of the stored ids read by getUserId and getCompanyId.
     */
    private final Context context;
    /**
     * Receives every successful answer. It is given this presenter in the constructor.
     */
    private final ResultBriefingContract.View rbView;
    /**
     * Holds every request's subscription until unSubscribe clears it, so requests still in flight
     * can be cancelled together.
     */
    private  CompositeSubscription subscriptions;

    /**
     * The fields are assigned before setPresenter, so a view that calls back during registration
     * finds them set.
     */
    @Inject
    ResultBriefingPresenter(Context context, ResultBriefingContract.View view) {
        this.context = context;
        rbView = view;
        subscriptions=new CompositeSubscription();
        rbView.setPresenter(this);
    }

    /**
     * Nothing is fetched on subscribe; the view must call the load methods itself.
     */
    @Override
    public void subscribe() {

    }

    /**
     * Read from preferences on every call, so each request carries the value stored at that
     * moment. Every load that does not take a criteria string sends it.
     */
    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    /**
     * Sent alongside the stored user id in the execution, allocation, detail, funnel and
     * department loads.
     */
    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    /**
     * Takes no argument and asks only about the stored user id.
     */
    @Override
    public void loadPerson() {
        Subscription subscription = ApiClient.requestService
                .getUserListByUserId(getUserId())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<PersonListWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PersonListWrap personListWrap) {
                        rbView.displayPerson(personListWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The userId parameter is a separate target id, sent after the stored user and company ids.
     * For example, stored id 7, company 3 and userId 12 give the call (7, 3, 12).
     */
    @Override
    public void loadExecution(String userId) {
        Subscription subscription =ApiClient.requestService
                .getContactRecordAndOutTimeInfo(getUserId(),getCompanyId(),userId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<LeftCondition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LeftCondition condition) {
                        rbView.displayExecution(condition);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Same three-id request as loadExecution, answered with a ReportPublicCustomerWrap.
     */
    @Override
    public void loadAllocation(String userId) {
        Subscription subscription=ApiClient.requestService
                .getPrincipalChangeInfo(getUserId(),getCompanyId(),userId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<ReportPublicCustomerWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ReportPublicCustomerWrap reportPublicCustomerWrap) {
                        rbView.displayAllocation(reportPublicCustomerWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Uses the three-id pattern of loadExecution, and the answer goes to displayDetail.
     */
    @Override
    public void loadDetail(String userId) {
        Subscription subscription = ApiClient.requestService
                .getSalesSimpleReportDetail(getUserId(),getCompanyId(),userId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<ResultBriefingDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultBriefingDetail resultBriefingDetail) {
                        rbView.displayDetail(resultBriefingDetail);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Uses the same three ids, and the stage data goes to displayFunnel.
     */
    @Override
    public void loadFunnel(String userId) {
        Subscription subscription = ApiClient.requestService
                .getSalesChanceStageInfo(getUserId(),getCompanyId(),userId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SaleFunnelWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SaleFunnelWrap saleFunnelWrap) {
                        rbView.displayFunnel(saleFunnelWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The caller's JSON text is posted unchanged, and the stored ids are not added. Any user or
     * company filter must therefore already be inside the criteria.
     */
    @Override
    public void loadCustomerLoseAnalysis(String criteria) {
        Subscription subscription = ApiClient.requestService
                .countSalesChanceChangeByType(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<TrendChartCustomer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TrendChartCustomer trendChartDTO) {
                        rbView.displayCustomerLoseAnalysis(trendChartDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Uses the same answer type as loadCustomerLoseAnalysis but reaches a different display
     * method, so the two results stay apart even though their types match.
     */
    @Override
    public void loadReceiveMoneyStatistics(String criteria) {
        Subscription subscription = ApiClient.requestService
                .countReceivePayment(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<TrendChartCustomer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TrendChartCustomer trendChartDTO) {
                        rbView.displayReceiveMoneyStatistics(trendChartDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Posts criteria like the two loads above, and the answer goes to
     * displayCustomerConversionRate.
     */
    @Override
    public void loadCustomerConversionRate(String criteria) {
        Subscription subscription = ApiClient.requestService
                .getCustomerChangeInfo(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<CustomerConversionRate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomerConversionRate customerConversionRate) {
                        rbView.displayCustomerConversionRate(customerConversionRate);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Asks with the stored user id alone. If the request fails, the view gets no answer at all, so
     * it never learns the permission either way.
     */
    @Override
    public void loadSaleAmountAndNewCustomerPermission() {
        Subscription subscription = ApiClient.requestService
                .hasAddSalesTargetUserPermission(getUserId())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        rbView.displaySaleAmountAndNewCustomerPermission(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sends the stored user and company ids but no target user.
     */
    @Override
    public void loadDepartment() {
        Subscription subscription = ApiClient.requestService
                .getSalesTargetDepartment(getUserId(),getCompanyId())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<DepartmentListWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DepartmentListWrap departmentListWrap) {
                        rbView.displayDepartment(departmentListWrap);
                    }
                });
        subscriptions.add(subscription);
    }



    /**
     * Does the same as the helper in the list presenter: the text goes in unchanged under
     * application/json and is encoded as UTF-8, since no charset is named.
     */
    private RequestBody requestBody(String criteria){
        MediaType mediaType=MediaType.parse("application/json");
        return RequestBody.create(mediaType,criteria);
    }

    @Override
    public void unSubscribe() {
      // clear cancels pending requests and empties the composite but keeps it usable, so loads
      // started afterwards are still collected and can be cancelled.
      subscriptions.clear();
    }
}
