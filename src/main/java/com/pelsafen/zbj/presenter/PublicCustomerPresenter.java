/*
 * Presenter for the public customer list. It posts a JSON search entity to fetch the list, loads
 * the search conditions for the stored company, and exposes the stored user id, company id and the
 * string set saved under "user_limit". Both requests go through normalSchedulersTransformer and
 * are kept in one CompositeSubscription that unSubscribe() clears. Their errors are dropped
 * without telling the view.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.PublicCustomerContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.PublicCustomer;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import java.util.Set;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public class PublicCustomerPresenter implements PublicCustomerContract.Presenter {
    private final Context context;
    private final PublicCustomerContract.View pcView;
    private CompositeSubscription subscriptions;

    @Inject
    PublicCustomerPresenter(Context context, PublicCustomerContract.View pcView) {
        this.context = context;
        this.pcView = pcView;
        subscriptions = new CompositeSubscription();
        // Every field is assigned before the view receives the presenter.
        this.pcView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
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
    public Set<String> getUserLimit() {
        // null is passed as the fallback, so callers must expect null when nothing is stored under
        // "user_limit".
        return SPUtil.newInstance(context).getSetString("user_limit", null);
    }

    @Override
    public void loadAll(String entity) {
        // entity is JSON text from the caller, sent as an application/json body through
        // requestBody. It is not checked here.
        Subscription subscription = ApiClient.requestService.commonResourceList(requestBody(entity))
                .compose(RxSchedulerUtils.<PublicCustomer>normalSchedulersTransformer())
                .subscribe(new Subscriber<PublicCustomer>() {
                    @Override
                    public void onCompleted() {

                    }

                    // The error is dropped, so on failure the list on screen is left as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PublicCustomer customer) {
                        pcView.displayAllInformation(customer);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCondition() {
        // The company id is read from preferences at the moment of the call, not passed in, so a
        // newly stored company is used on the next call.
        Subscription subscription = ApiClient.requestService.getSearchInfo(getCompanyId())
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
                        pcView.displayCustomerCondition(condition);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(String json) {
        // This is the same JSON wrapping as in PerformanceTargetSettingPresenter; it is used only
        // by loadAll in this class.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return body;
    }
}
