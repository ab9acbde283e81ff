/*
 * Loads the data for a business report: the selectable years and months, the people list for the
 * current user, and the sales chance report for a Criteria. Each loader subscribes through the
 * shared scheduler transformer, hands its single result to a matching display method on the view,
 * and adds its subscription to one CompositeSubscription that unSubscribe clears. The user and
 * company ids come from values stored at login. Time and report failures show a short message,
 * while a failed people load shows nothing.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ReportBusinessContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.BusinessReport;
import com.pelsafen.zbj.model.http.entity.Criteria;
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
public final class ReportBusinessPresenter implements ReportBusinessContract.Presenter {

    private final Context context;
    private final ReportBusinessContract.View rbView;

    /**
     * Shared by all three loaders, so one clear() cancels whatever is pending.
     */
    private CompositeSubscription subscriptions;

    @Inject
    ReportBusinessPresenter(Context context, ReportBusinessContract.View rbView) {
        this.context = context;
        this.rbView = rbView;
        this.subscriptions = new CompositeSubscription();
        // Runs last, so every field the view may call into is already set.
        this.rbView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public String getUserId() {
        // Reads the "id" value that RegisterPresenter.saveUserInfo writes; loadPerson sends it as
        // the request parameter.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadTime() {
        // On failure the error is shown as a short message and displayTime is not called.
        Subscription subscription = ApiClient.requestService.getYearAndMonth()
                .compose(RxSchedulerUtils.<YearAndMonth>normalSchedulersTransformer())
                .subscribe(new Subscriber<YearAndMonth>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(YearAndMonth yearAndMonth) {
                        rbView.displayTime(yearAndMonth);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadPerson() {
        // Uses the stored user id, so the people list depends on which user is logged in.
        Subscription subscription = ApiClient.requestService.getUserListByUserId(getUserId())
                .compose(RxSchedulerUtils.<PersonListWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<PersonListWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Unlike the other two loaders, a failure here shows nothing, and
                    // displayPerson is not called.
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

    @Override
    public void loadBusinessReport(Criteria criteria) {
        // Sends the Criteria as a JSON body to the sales chance report endpoint and shows the
        // result through displayBusinessReport.
        Subscription subscription = ApiClient.requestService.getSalesChanceReport(requestBody(criteria))
                .compose(RxSchedulerUtils.<BusinessReport>normalSchedulersTransformer())
                .subscribe(new Subscriber<BusinessReport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BusinessReport businessReport) {
                        rbView.displayBusinessReport(businessReport);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * fastjson turns the Criteria into a JSON tree; its toString is the request text, sent as
     * application/json.
     */
    private RequestBody requestBody(Criteria criteria) {
        return RequestBody
                .create(MediaType.parse("application/json"), JSON.toJSON(criteria).toString());
    }

    @Override
    public void unSubscribe() {
        // clear() keeps the composite open, so loaders called after this still run.
        subscriptions.clear();
    }
}
