/*
 * Produces MyDailyPresenter instances for injection from two providers, one for the context and
 * one for the view. get() asks each provider for a value and builds a new presenter every time.
 * create returns such a factory for the given providers, and newMyDailyPresenter builds a
 * presenter directly from plain values.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.MyDailyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDailyPresenter_Factory implements Factory<MyDailyPresenter> {

    private final Provider<Context> contextProvider;

    private final Provider<MyDailyContract.View> viewProvider;

    public MyDailyPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<MyDailyContract.View> viewProvider) {
        // Evaluated only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public MyDailyPresenter get() {
        return new MyDailyPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<MyDailyPresenter> create(
            Provider<Context> contextProvider,
            Provider<MyDailyContract.View> viewProvider) {
        return new MyDailyPresenter_Factory(contextProvider, viewProvider);
    }

    public static MyDailyPresenter newMyDailyPresenter(Context context, MyDailyContract.View myDailyView) {
        return new MyDailyPresenter(context, myDailyView);
    }
}
