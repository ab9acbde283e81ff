/*
 * Feeds the Outwork list screen with three loads. It loads list content for a filter given as a
 * JSON string, loads the filter options, and loads a person list for the current user id, passing
 * each result to the view. Each request is started through ApiClient and tracked in one
 * CompositeSubscription that unSubscribe clears. Company and user ids are read from preferences
 * via SPUtil every time they are used. Failed requests reach empty onError handlers, and the view
 * is not called.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.OutworkContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.OutworkListDTO;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public class OutworkPresenter implements OutworkContract.Presenter {
    private final Context context;
    private final OutworkContract.View outView;
    /**
     * Holds all pending requests. clear() cancels them while leaving the container open for later
     * loads.
     */
    private CompositeSubscription subscriptions;

    @Inject
    OutworkPresenter(Context context, OutworkContract.View view) {
        this.context = context;
        this.outView = view;
        subscriptions = new CompositeSubscription();
        outView.setPresenter(this);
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
    public void loadContent(String criteria) {
        Subscription subscription = ApiClient.requestService
                .outworkList(requestBody(criteria))
                .compose(RxSchedulerUtils.<OutworkListDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<OutworkListDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(OutworkListDTO outworkList) {
                        outView.displayContent(outworkList);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadFilter() {
        // Both ids are read from preferences at call time, so the options match the user stored
        // when the filter is opened.
        Subscription subscription = ApiClient.requestService
                .outworkSearchInfo(getCompanyId(),getUserId())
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
                        outView.displayFilter(condition);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadPerson() {
        // Only the user id is passed, so the result depends on the stored "id" and not on the
        // company.
        Subscription subscription = ApiClient.requestService
                .getUserListByUserId(getUserId())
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
                        outView.displayPerson(personListWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Wraps the string as-is with an application/json type. OkHttp encodes it as UTF-8 because the
     * type names no charset.
     */
    private RequestBody requestBody(String criteria) {
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(jsonType, criteria);
        return body;
    }

}
