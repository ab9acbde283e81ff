/*
 * Loads the data for a customer report: the selectable years and months, the people list for the
 * current user, the customer report and source analysis for a Criteria, and the company's
 * customer-source dictionary. Each loader subscribes through the shared scheduler transformer,
 * passes its single result to one display method on the view, and adds its subscription to one
 * CompositeSubscription that unSubscribe clears. User and company ids are read from values stored
 * at login. Only the report and source analysis loaders show failures as a short message; the
 * other three fail without any callback.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ReportCustomerContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.CustomerReport;
import com.pelsafen.zbj.model.http.entity.CustomerSource;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class ReportCustomerPresenter implements ReportCustomerContract.Presenter {
    private final Context context;
    private final ReportCustomerContract.View rcView;

    /**
     * One holder for all five loaders, so a single clear() cancels every pending request.
     */
    private CompositeSubscription subscriptions;

    @Inject
    ReportCustomerPresenter(
            Context context,
            ReportCustomerContract.View rcView
    ) {
        this.context = context;
        this.rcView = rcView;
        this.subscriptions = new CompositeSubscription();
        // Runs after the fields are set, so any call the view makes back to the presenter can be
        // served.
        this.rcView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public String getUserId() {
        // Reads "id" as written by RegisterPresenter.saveUserInfo; loadPerson sends it.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyId() {
        // Reads "company_Id" as written at login; loadCustomerSource sends it to fetch the
        // company's source dictionary.
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadTime() {
        Subscription subscription = ApiClient.requestService.getYearAndMonth()
                .compose(RxSchedulerUtils.<YearAndMonth>normalSchedulersTransformer())
                .subscribe(new Subscriber<YearAndMonth>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Unlike loadTime in ReportBusinessPresenter, a failure here shows no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(YearAndMonth yearAndMonth) {
                        rcView.displayTime(yearAndMonth);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadPerson() {
        // Fetches the people list for the stored user id.
        Subscription subscription = ApiClient.requestService.getUserListByUserId(getUserId())
                .compose(RxSchedulerUtils.<PersonListWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<PersonListWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PersonListWrap personListWrap) {
                        rcView.displayPerson(personListWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCustomerReport(Criteria criteria) {
        // The Criteria is posted as JSON; a failure is shown as a short message.
        Subscription subscription = ApiClient.requestService.getCustomerReport(requestBody(criteria))
                .compose(RxSchedulerUtils.<CustomerReport>normalSchedulersTransformer())
                .subscribe(new Subscriber<CustomerReport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CustomerReport customerReport) {
                        rcView.displayCustomerReport(customerReport);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Shared body builder for both Criteria requests: fastjson's JSON tree as text, sent as
     * application/json.
     */
    private RequestBody requestBody(Criteria criteria) {
        return RequestBody
                .create(MediaType.parse("application/json"), JSON.toJSON(criteria).toString());
    }

    @Override
    public void loadCustomerSource() {
        // The company id, not a Criteria, selects the source dictionary; the result goes to
        // displayCustomerSource.
        Subscription subscription = ApiClient.requestService.getCustomerSource(getCompanyId())
                .compose(RxSchedulerUtils.<DictDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<DictDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure shows nothing, and displayCustomerSource is not called.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DictDTO dictDTO) {
                        rcView.displayCustomerSource(dictDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadSourceAnalysis(Criteria criteria) {
        // Uses the same Criteria body as the report; a failure is shown as a short message.
        Subscription subscription = ApiClient.requestService.getSourceAnalysis(requestBody(criteria))
                .compose(RxSchedulerUtils.<CustomerSource>normalSchedulersTransformer())
                .subscribe(new Subscriber<CustomerSource>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CustomerSource customerSource) {
                        rcView.displaySourceAnalysis(customerSource);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Uses clear() rather than unsubscribe(), so the presenter can load again after this.
        subscriptions.clear();
    }
}
