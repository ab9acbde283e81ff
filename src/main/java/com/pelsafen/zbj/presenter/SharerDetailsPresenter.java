/*
 * Loads the profile of one user, chosen by id, and passes it to the view's displayInformation. The
 * request applies the shared scheduler transformer, and its subscription is kept in a
 * CompositeSubscription so unSubscribe can cancel it.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.SharerDetailsContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.UserInfo;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a sharer's user information and passes it to the view.
 */
@ActivityScoped
public final class SharerDetailsPresenter implements SharerDetailsContract.Presenter {

    private final Context context;

    private final SharerDetailsContract.View sdView;

    private CompositeSubscription subscriptions;

    @Inject
    SharerDetailsPresenter(Context context, SharerDetailsContract.View view){
        this.context = context;
        sdView = view;
        subscriptions = new CompositeSubscription();

        // Runs after the fields are set, so the view can use the presenter at once.
        sdView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public void load(String id) {
        // The id is whatever the caller passes, not a stored preference value, so this can show
        // any user's profile.
        Subscription subscription = ApiClient.requestService
                .getUserInfo(id)
                .compose(RxSchedulerUtils.<UserInfo>normalSchedulersTransformer())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        sdView.displayInformation(userInfo);
                    }
                });
        subscriptions.add(subscription);
    }
}
