/*
 * Dagger factory for BelongCompanyPresenter, whose constructor takes a Context and a
 * BelongCompanyContract.View. get calls both providers and constructs a new presenter each time,
 * so the factory itself holds no shared instance.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.BelongCompanyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BelongCompanyPresenter_Factory implements Factory<BelongCompanyPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<BelongCompanyContract.View> viewProvider;

    public BelongCompanyPresenter_Factory(Provider<Context> contextProvider, Provider<BelongCompanyContract.View> viewProvider){
        // The asserts guard against null providers only when assertions are enabled at runtime.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public BelongCompanyPresenter get() {
        // The providers are read at call time rather than in the constructor, so each presenter
        // receives the values they supply at that moment.
        return new BelongCompanyPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<BelongCompanyPresenter> create(Provider<Context> contextProvider, Provider<BelongCompanyContract.View> viewProvider) {
        return new BelongCompanyPresenter_Factory(contextProvider, viewProvider);
    }

    public static BelongCompanyPresenter newBelongCompanyPresenter(Context context, BelongCompanyContract.View view) {
        return new BelongCompanyPresenter(context, view);
    }
}
