/*
 * Produces BusinessPresenter objects for injection from a Context provider and a business view
 * provider; get() asks each provider once and calls the constructor, while create() and
 * newBusinessPresenter offer provider-based and direct construction.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.BusinessContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessPresenter_Factory
        implements Factory<BusinessPresenter> {
    /**
     * Asked for one Context on each get() call.
     */
    private final Provider<Context> contextProvider;

    private final Provider<BusinessContract.View> viewProvider;

    public BusinessPresenter_Factory(
            Provider<Context> contextProvider, Provider<BusinessContract.View> viewProvider) {
        // These checks have effect only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public BusinessPresenter get() {
        // Nothing is cached here; a new presenter is built on every call.
        return new BusinessPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<BusinessPresenter> create(
            Provider<Context> contextProvider, Provider<BusinessContract.View> viewProvider) {
        return new BusinessPresenter_Factory(contextProvider, viewProvider);
    }

    /**
     * Proxies {@link BusinessPresenter#BusinessPresenter(Context, BusinessContract.View)}
     */
    public static BusinessPresenter newBusinessPresenter(
            Context context, BusinessContract.View view) {
        return new BusinessPresenter(context, view);
    }
}
