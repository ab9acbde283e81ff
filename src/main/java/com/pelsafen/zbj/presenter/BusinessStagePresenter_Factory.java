/*
 * Builds BusinessStagePresenter instances for the dependency graph: it stores a Context provider
 * and a stage-view provider, and each get() takes one value from each and passes them to the
 * constructor. The static create() wraps providers in a factory, while newBusinessStagePresenter
 * builds a presenter directly.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.BusinessStageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessStagePresenter_Factory
        implements Factory<BusinessStagePresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<BusinessStageContract.View> viewProvider;

    public BusinessStagePresenter_Factory(
            Provider<Context> contextProvider, Provider<BusinessStageContract.View> viewProvider) {
        // These checks apply only when assertions are enabled; otherwise a null provider surfaces
        // as an exception in get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public BusinessStagePresenter get() {
        // Every call returns a new presenter.
        return new BusinessStagePresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<BusinessStagePresenter> create(
            Provider<Context> contextProvider, Provider<BusinessStageContract.View> viewProvider) {
        return new BusinessStagePresenter_Factory(contextProvider, viewProvider);
    }

    /**
     * Proxies {@link BusinessStagePresenter#BusinessStagePresenter(Context, BusinessStageContract.View)}
     */
    public static BusinessStagePresenter newBusinessStagePresenter(
            Context context, BusinessStageContract.View view) {
        return new BusinessStagePresenter(context, view);
    }
}
