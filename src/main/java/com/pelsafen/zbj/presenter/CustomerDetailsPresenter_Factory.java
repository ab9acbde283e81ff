/*
 * Dagger factory for CustomerDetailsPresenter. It either builds a presenter from two providers on
 * each get() call or builds one directly from values through the static helper.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.CustomerDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerDetailsPresenter_Factory implements Factory<CustomerDetailsPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<CustomerDetailsContract.View> viewProvider;

    public CustomerDetailsPresenter_Factory(
            Provider<Context> contextProvider, Provider<CustomerDetailsContract.View> viewProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider shows
        // up later as a NullPointerException inside get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public CustomerDetailsPresenter get() {
        // Each call asks both providers again and constructs a new presenter; this class keeps no
        // instance between calls.
        return new CustomerDetailsPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<CustomerDetailsPresenter> create(
            Provider<Context> contextProvider, Provider<CustomerDetailsContract.View> viewProvider) {
        return new CustomerDetailsPresenter_Factory(contextProvider, viewProvider);
    }

    /**
     * Skips the providers for callers that already hold a context and a view.
     */
    public static CustomerDetailsPresenter newCustomerDetailsPresenter(
            Context context, CustomerDetailsContract.View cdView) {
        return new CustomerDetailsPresenter(context, cdView);
    }
}
