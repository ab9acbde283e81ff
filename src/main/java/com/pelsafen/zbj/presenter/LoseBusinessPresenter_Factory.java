/*
 * Builds LoseBusinessPresenter instances for injection from a context provider and a view
 * provider. Each get() call asks both providers afresh and constructs a new presenter from their
 * values. create wraps two providers in such a factory, while newLoseBusinessPresenter builds a
 * presenter directly from given values without any provider.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.LoseBusinessContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoseBusinessPresenter_Factory implements Factory<LoseBusinessPresenter> {

    private final Provider<Context> contextProvider;

    private final Provider<LoseBusinessContract.View> viewProvider;

    public LoseBusinessPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<LoseBusinessContract.View> viewProvider) {
        // These null checks run only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public LoseBusinessPresenter get() {
        return new LoseBusinessPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<LoseBusinessPresenter> create(
            Provider<Context> contextProvider,
            Provider<LoseBusinessContract.View> viewProvider) {
        return new LoseBusinessPresenter_Factory(contextProvider, viewProvider);
    }

    public static LoseBusinessPresenter newLoseBusinessPresenter(Context context, LoseBusinessContract.View chanceView) {
        return new LoseBusinessPresenter(context, chanceView);
    }
}
