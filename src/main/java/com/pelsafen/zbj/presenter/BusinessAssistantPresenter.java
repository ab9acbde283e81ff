/*
 * Loads message data for a business assistant screen and hands it to its view. Each request method
 * takes an ApiClient call, applies RxSchedulerUtils' normal scheduler transformer, subscribes, and
 * adds the subscription to one shared CompositeSubscription that unSubscribe clears. The
 * constructor registers the presenter with the view, and getUserId reads the user id from stored
 * preferences under the key "id".
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.BusinessAssistantContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.MessageListDTO;
import com.pelsafen.zbj.model.http.entity.MessageNoRead;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public class BusinessAssistantPresenter implements BusinessAssistantContract.Presenter {

    /**
     * Collects every request's subscription; clear() unsubscribes them all yet leaves the
     * composite usable, so the presenter can issue new requests after unSubscribe.
     */
    private CompositeSubscription subscriptions;
    private final BusinessAssistantContract.View bView;
    private final Context context;


    @Inject
    BusinessAssistantPresenter(Context context, BusinessAssistantContract.View view) {
        this.context = context;
        this.bView = view;
        subscriptions = new CompositeSubscription();
        // The composite is created before this call, so a view that starts a request as soon as it
        // receives the presenter finds it ready.
        bView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public String getUserId() {
        // SPUtil is looked up on every call rather than kept in a field.
        return SPUtil.newInstance(context).getString("id");
    }


    @Override
    public void getAndRead(String id, String userId) {
        // The server's reply is not passed on to the view; the subscription is still kept so
        // unSubscribe can cancel a pending call.
        Subscription subscription = ApiClient.requestService.getAndRead(id, userId)
                .compose(RxSchedulerUtils.<MessageListDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<MessageListDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageListDTO messageListDTO) {

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadAll(Criteria criteria) {
        // The criteria are sent as a JSON request body built by requestBody.
        Subscription subscription = ApiClient.requestService.userListByPage(requestBody(criteria))
                .compose(RxSchedulerUtils.<MessageListDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<MessageListDTO>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MessageListDTO messageListDTO) {
                        // Runs on whatever thread the scheduler transformer delivers results on; a
                        // failure goes to onError instead, which leaves the view untouched.
                        bView.displayAllInformation(messageListDTO);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 获取是否是要显示的信息
     */
    @Override
    public void getMessageRemind(String userId) {
        Subscription subscription = ApiClient.requestService.listNoReadByUserId(userId)
                .compose(RxSchedulerUtils.<MessageNoRead>normalSchedulersTransformer())
                .subscribe(new Subscriber<MessageNoRead>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MessageNoRead unread) {
                        // The unread-message result goes straight to the view; a failed call
                        // produces no view update.
                        bView.displayNewMessage(unread);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody requestBody(Criteria criteria) {
        // fastjson's JSON.toJSON turns the criteria into a JSON object whose toString gives the
        // text body, typed application/json; for example an object with a field page set to 2
        // becomes {"page":2}.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSON(criteria).toString());
    }


}
