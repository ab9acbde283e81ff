/*
 * Supplies BusinessDetailPresenter objects to the dependency graph: the stored Context and
 * detail-view providers are each asked for one value per get(), and the two results go straight to
 * the constructor.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.BusinessDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessDetailPresenter_Factory
        implements Factory<BusinessDetailPresenter> {
    private final Provider<Context> contextProvider;

    /**
     * The view handed over here is the one the presenter registers itself with.
     */
    private final Provider<BusinessDetailContract.View> viewProvider;

    public BusinessDetailPresenter_Factory(
            Provider<Context> contextProvider, Provider<BusinessDetailContract.View> viewProvider) {
        // When assertions are disabled, a null provider passes these lines and fails only in
        // get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public BusinessDetailPresenter get() {
        return new BusinessDetailPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<BusinessDetailPresenter> create(
            Provider<Context> contextProvider, Provider<BusinessDetailContract.View> viewProvider) {
        return new BusinessDetailPresenter_Factory(contextProvider, viewProvider);
    }

    /**
     * Proxies {@link BusinessDetailPresenter#BusinessDetailPresenter(Context, BusinessDetailContract.View)}
     */
    public static BusinessDetailPresenter newBusinessDetailPresenter(
            Context context, BusinessDetailContract.View view) {
        // Builds a presenter from caller-supplied values without using any provider.
        return new BusinessDetailPresenter(context, view);
    }
}
