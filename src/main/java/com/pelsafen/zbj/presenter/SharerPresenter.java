/*
 * Presenter for a sharer screen that sends JSON requests through ApiClient.requestService and
 * passes each response through the shared RxSchedulerUtils transformer to the injected view. load
 * serializes a Criteria and hands the Sharer result to displayInformation. assignFollower and
 * batchAssign instead post a JSON string the caller has already built, and both report through
 * assignFollowerSuccess. Each request's Subscription is kept in one CompositeSubscription, so
 * unSubscribe can cancel whatever is still pending. Company id, user id and user name are read
 * from SPUtil preferences on every call rather than cached.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.SharerContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.Sharer;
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
public final class SharerPresenter implements SharerContract.Presenter {
    private final SharerContract.View sView;

    /**
     * Holds every request started by this presenter. It is assigned only in the constructor, so
     * clear() in unSubscribe reaches all of them.
     */
    private CompositeSubscription subscriptions;

    private final Context context;

    @Inject
    SharerPresenter(Context context, SharerContract.View sharerView) {
        this.context = context;
        sView = sharerView;
        // The container is created before setPresenter, so a view that starts a request from
        // inside setPresenter already finds it non-null.
        subscriptions = new CompositeSubscription();
        sView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void load(Criteria criteria) {
        Subscription subscription = ApiClient.requestService
                .listByCompanyId(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<Sharer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Sharer sharer) {
                        // Only onNext reaches the view here; completion and errors leave the view
                        // untouched.
                        sView.displayInformation(sharer);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(Criteria criteria) {
        // fastjson's JSON.toJSON turns the Criteria into its JSON tree, and toString renders the
        // text sent with an application/json media type.
        return RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSON(criteria).toString());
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
    public String getUserName() {
        return SPUtil.newInstance(context).getString("name");
    }

    @Override
    public void assignFollower(String criteria) {
        // criteria is declared as a String, so requestBody resolves to the String overload and the
        // text is posted unchanged rather than serialized again.
        Subscription subscription = ApiClient.requestService
                .commonResourceAssign(requestBody(criteria))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed assignment appears as a short toast showing the exception
                        // message; the view itself is not called.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        sView.assignFollowerSuccess(simpleResult);
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void batchAssign(String criteria) {
        Subscription subscription = ApiClient.requestService
                .batchAssign(requestBody(criteria))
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
                        // The batch endpoint reports success through the same view callback as
                        // assignFollower, so the view gets the same signal from both.
                        sView.assignFollowerSuccess(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    // the string is already JSON and is sent as is
    private RequestBody requestBody(String requestBody) {
        return RequestBody.create(MediaType.parse("application/json"), requestBody);
    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes and drops the current requests but leaves the composite usable, so
        // later load or assign calls can still add to it.
        subscriptions.clear();
    }
}
