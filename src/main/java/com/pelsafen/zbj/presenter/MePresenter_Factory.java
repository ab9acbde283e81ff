/*
 * Supplies MePresenter instances for injection from a context provider and a view provider. get()
 * pulls a value from each provider on every call and builds a new presenter. create wraps the two
 * providers, and newMePresenter constructs a presenter straight from given values. The
 * constructor's null asserts apply only when assertions are enabled.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.MeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {

    private final Provider<Context> contextProvider;

    private final Provider<MeContract.View> meViewProvider;

    public MePresenter_Factory(
            Provider<Context> contextProvider,
            Provider<MeContract.View> meViewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert meViewProvider != null;
        this.meViewProvider = meViewProvider;
    }

    @Override
    public MePresenter get() {
        return new MePresenter(contextProvider.get(), meViewProvider.get());
    }

    public static Factory<MePresenter> create(
            Provider<Context> contextProvider,
            Provider<MeContract.View> meViewProvider) {
        return new MePresenter_Factory(contextProvider, meViewProvider);
    }

    public static MePresenter newMePresenter(Context context, MeContract.View meView) {
        return new MePresenter(context, meView);
    }
}
