/*
 * Loads three kinds of data for the daily-report screen and passes each result to the view it was
 * built with: a year/month list, a person list for the stored user id, and daily papers matching a
 * Criteria. Each load method starts a call on ApiClient.requestService, applies the shared
 * scheduler transformer and forwards onNext to one display method on the view. All three
 * subscriptions go into one CompositeSubscription, and unSubscribe empties it. The user and
 * company ids are read from preferences on every call instead of being cached.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.CanViewDailyContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.MyDailySource;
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
public final class CanViewDailyPresenter implements CanViewDailyContract.Presenter {

    /**
     * Used only to open SPUtil when the stored ids are read.
     */
    private final Context context;
    private final CanViewDailyContract.View cvdView;
    /**
     * Holds every request started by the three load methods, so one clear() stops all of them.
     */
    private CompositeSubscription subscriptions;

    @Inject
    CanViewDailyPresenter(Context context, CanViewDailyContract.View cvdView){
        this.context = context;
        this.cvdView = cvdView;
        subscriptions = new CompositeSubscription();
        // This runs after the fields are assigned, so the view cannot reach a half-built presenter
        // through setPresenter.
        this.cvdView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes the held requests but leaves the composite usable, so later load
        // calls can still add to it.
        subscriptions.clear();
    }

    @Override
    public String getUserId() {
        // A new SPUtil is opened on each call, so an id stored after construction is picked up on
        // the next request.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }


    @Override
    public void loadTime() {
        // Only onNext reaches the view, through displayTime. On a failed request the view gets no
        // call.
        Subscription subscription = ApiClient.requestService.getYearAndMonth()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<YearAndMonth>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(YearAndMonth yearAndMonth) {
                        cvdView.displayTime(yearAndMonth);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadPerson() {
        // The user id is read when the request is built, so the person list follows whatever id is
        // stored at that moment.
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
                        cvdView.displayPerson(personListWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadDailyPaperByUser(Criteria criteria) {
        // The criteria is turned into a JSON body before the call starts. The result goes to
        // displayDailyPaperByUser.
        Subscription subscription = ApiClient.requestService.getDailyPaperByUser(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<MyDailySource>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyDailySource myDailySource) {
                        cvdView.displayDailyPaperByUser(myDailySource);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Builds the body by converting the criteria with fastjson's JSON.toJSON and taking its string
     * form, sent with an application/json content type.
     */
    private RequestBody requestBody(Criteria criteria) {
        return RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSON(criteria).toString());
    }
}
