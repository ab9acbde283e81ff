/*
 * Backs a business-opportunity list screen with three independent loads whose replies go to
 * displayFilter, displayLeftCondition and displayContent on the view. The first two identify the
 * caller by the company and user ids read from stored preferences; the third takes a JSON criteria
 * string. Each request uses ApiClient and the shared scheduler transformer and stores its
 * subscription in one CompositeSubscription.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.BusinessContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class BusinessPresenter implements BusinessContract.Presenter {


    /**
     * Cancelled as a group by unSubscribe; nothing is removed when an individual request finishes.
     */
    private CompositeSubscription subscriptions;
    private final BusinessContract.View bView;
    private final Context context;

    @Inject
    BusinessPresenter(Context context, BusinessContract.View bView) {
        this.context = context;
        this.bView = bView;
        subscriptions = new CompositeSubscription();
        // The composite exists before the view gets the presenter, so requests the view starts at
        // once can register their subscriptions.
        this.bView.setPresenter(this);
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
    public void loadFilter() {

        // Both ids are read from preferences at call time, so changes to the stored values apply
        // to the next load.
        Subscription subscription = ApiClient.requestService.salesChanceSearchInfo(getCompanyId(), getUserId())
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
                        bView.displayFilter(condition);
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void  loadLeftCondition() {
        // Uses the same ids as loadFilter, with a different endpoint and result type.
        Subscription subscription = ApiClient.requestService.countByStageForBusiness(getCompanyId(), getUserId())
                .compose(RxSchedulerUtils.<LeftCondition>normalSchedulersTransformer())
                .subscribe(new Subscriber<LeftCondition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LeftCondition condition) {
                        bView.displayLeftCondition(condition);
                    }
                });
        subscriptions.add(subscription);

    }

    @Override
    public void loadContent(String requestBean) {
        // requestBean is expected to be JSON text already; requestBody wraps it without
        // conversion.
        Subscription subscription = ApiClient.requestService.salesChanceList(requestBody(requestBean))
                .compose(RxSchedulerUtils.<Business>normalSchedulersTransformer())
                .subscribe(new Subscriber<Business>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Business business) {
                        // Failures reach only the empty onError, so the list on screen stays as it
                        // was.
                        bView.displayContent(business);

                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(String criteria) {
        // The string becomes the body with an application/json media type; since that type names
        // no charset, it is encoded as UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), criteria);
    }

    @Override
    public void unSubscribe() {
        // After clear(), the presenter may start new loads; they are added to the same composite.
        subscriptions.clear();
    }
}
