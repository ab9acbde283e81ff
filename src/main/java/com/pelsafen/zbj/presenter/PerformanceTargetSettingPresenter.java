/*
 * Presenter for the sales target setting screen: it reads the user id and company id from stored
 * preferences, sends requests through ApiClient.requestService, and hands each answer to the
 * matching view method. Every request runs through RxSchedulerUtils.normalSchedulersTransformer,
 * and its Subscription goes into one CompositeSubscription, so unSubscribe() stops all pending
 * calls at once. The read requests for time, departments, people and target detail drop their
 * errors. The create and update requests turn an error into a failed SimpleResult for the view.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.PerformanceTargetSettingContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.TargetDetail;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 *业绩目标设置
 */
@ActivityScoped
public final class PerformanceTargetSettingPresenter implements PerformanceTargetSettingContract.Presenter {
    private final Context context;
    private final PerformanceTargetSettingContract.View ptsView;
    /**
     * Holds every pending request of this presenter; each load, create and update method adds to
     * it, and unSubscribe() empties it.
     */
    private CompositeSubscription subscriptions;

    @Inject
    PerformanceTargetSettingPresenter(Context context, PerformanceTargetSettingContract.View ptsView) {
        this.context = context;
        this.ptsView = ptsView;
        subscriptions = new CompositeSubscription();
        // The presenter is handed to the view while the constructor is still running. Every field
        // is assigned above this line, so the view can use the presenter as soon as it receives
        // it.
        this.ptsView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() stops the pending requests but, unlike unsubscribe(), leaves the composite open,
        // so requests started later are still tracked.
        subscriptions.clear();
    }

    @Override
    public String getUserId() {
        // The value is read from preferences on every call and is not cached, so a newly stored id
        // is seen on the next call.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public void loadTime() {
        // onError is empty, so if this request fails the view gets no displayTime call and no
        // notice.
        Subscription subscription = ApiClient.requestService.getYearAndMonth()
                .compose(RxSchedulerUtils.<YearAndMonth>normalSchedulersTransformer())
                .subscribe(new Subscriber<YearAndMonth>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(YearAndMonth yearAndMonth) {
                        ptsView.displayTime(yearAndMonth);
                    }
                });
        // Keeping the subscription here lets unSubscribe() stop onNext from reaching the view
        // after the screen is gone.
        subscriptions.add(subscription);
    }

    @Override
    public void loadDepartment() {
        // The user id and company id are read at the moment of the call and sent as request
        // parameters. As with loadTime, a failure leaves the view unchanged.
        Subscription subscription = ApiClient.requestService.getSalesTargetDepartment(getUserId(), getCompanyId())
                .compose(RxSchedulerUtils.<DepartmentListWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<DepartmentListWrap>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(DepartmentListWrap departmentListWrap) {
                        ptsView.displayDepartment(departmentListWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadDepartmentPerson(String entity) {
        // entity is JSON text built by the caller and sent as the request body; this method does
        // not check its format.
        Subscription subscription = ApiClient.requestService.findUsersExample(requestBody(entity))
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
                        ptsView.displayDepartmentPerson(personListWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void createTarget(String entity) {
        // A network failure reaches createTargetResult as a failed SimpleResult with the error text.
        Subscription subscription = ApiClient.requestService.createSalesTarget(requestBody(entity))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can return null, so the failed result passed to the view
                        // may carry no error text.
                        ptsView.createTargetResult(SimpleResult.failure(e.getMessage()));

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        ptsView.createTargetResult(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

	@Override
	public void loadTargetDetail(String entity) {
		// An error is dropped here as in the other read requests, so the detail shown on screen
		// stays as it was.
		Subscription subscription = ApiClient.requestService.getSalesTargetDetail(requestBody(entity))
				.compose(RxSchedulerUtils.<TargetDetail>normalSchedulersTransformer())
				.subscribe(new Subscriber<TargetDetail>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(TargetDetail detail) {
						ptsView.displayTargetDetail(detail);
					}
				});
		subscriptions.add(subscription);
	}

	@Override
	public void updateTarget(String entity) {
		// As with createTarget, a failure reaches updateTargetResult as a failed SimpleResult.
		Subscription subscription = ApiClient.requestService.updateSalesTarget(requestBody(entity))
				.compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
				.subscribe(new Subscriber<SimpleResult>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ptsView.updateTargetResult(SimpleResult.failure(e.getMessage()));

					}

					@Override
					public void onNext(SimpleResult simpleResult) {
						ptsView.updateTargetResult(simpleResult);
					}
				});
		subscriptions.add(subscription);
	}

    private RequestBody requestBody(String json) {
        // Wraps the caller's JSON text in an application/json body. The person list, create,
        // update and detail requests all use it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return body;
    }
}
