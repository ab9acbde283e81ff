/*
 * Stores the Context and view for a win-business screen and registers itself with the view. Its
 * subscribe, unSubscribe and load bodies are empty, so calling them has no effect and the
 * CompositeSubscription gets nothing added.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.WinBusinessContract;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public class WinBusinessPresenter implements WinBusinessContract.Presenter{
    private final Context context;
    private final WinBusinessContract.View winView;
    private CompositeSubscription subscriptions;

    @Inject
    WinBusinessPresenter(Context context, WinBusinessContract.View winView) {
        this.context = context;
        this.winView = winView;
        this.subscriptions = new CompositeSubscription();
        // The view receives this presenter only after all three fields are assigned.
        this.winView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void load() {

    }
}
