package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.CustomerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that gives a new CustomerPresenter on each get() call.
 */
public final class CustomerPresenter_Factory implements Factory<CustomerPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<CustomerContract.View> viewProvider;

    public CustomerPresenter_Factory(
            Provider<Context> contextProvider, Provider<CustomerContract.View> viewProvider) {
        // These only check anything when assertions are enabled at runtime.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public CustomerPresenter get() {
        // Context and view are fetched from the providers again on every call.
        return new CustomerPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<CustomerPresenter> create(
            Provider<Context> contextProvider, Provider<CustomerContract.View> viewProvider) {
        return new CustomerPresenter_Factory(contextProvider, viewProvider);
    }

    public static CustomerPresenter newCustomerPresenter(Context context, CustomerContract.View view) {
        // Direct construction that skips the providers.
        return new CustomerPresenter(context, view);
    }
}
