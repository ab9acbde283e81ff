/*
 * Dagger factory for CustomerLoseAnalysisPresenter. It builds a new presenter from a context
 * provider and a view provider on every get() call, or directly from values through the static
 * helper.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.CustomerLoseAnalysisContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerLoseAnalysisPresenter_Factory implements Factory<CustomerLoseAnalysisPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<CustomerLoseAnalysisContract.View> viewProvider;

    public CustomerLoseAnalysisPresenter_Factory(
            Provider<Context> contextProvider, Provider<CustomerLoseAnalysisContract.View> viewProvider) {
        // Active only when Java assertions are enabled; without them a null provider fails only
        // when get() dereferences it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public CustomerLoseAnalysisPresenter get() {
        // Both providers are queried on every call, so each get() yields a separate presenter
        // built from whatever they supply then.
        return new CustomerLoseAnalysisPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<CustomerLoseAnalysisPresenter> create(
            Provider<Context> contextProvider, Provider<CustomerLoseAnalysisContract.View> viewProvider) {
        return new CustomerLoseAnalysisPresenter_Factory(contextProvider, viewProvider);
    }

    /**
     * Constructs the presenter without providers, for callers that already hold a context and a
     * view.
     */
    public static CustomerLoseAnalysisPresenter newCustomerLoseAnalysisPresenter(
            Context context, CustomerLoseAnalysisContract.View view) {
        return new CustomerLoseAnalysisPresenter(context, view);
    }
}
