/*
 * Creates BusinessAssistantPresenter objects for injection by combining a Context provider and a
 * business-assistant view provider; get() draws one value from each, and the static helpers either
 * wrap providers in a new factory or call the constructor directly.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.BusinessAssistantContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessAssistantPresenter_Factory
        implements Factory<BusinessAssistantPresenter> {
    private final Provider<Context> contextProvider;

    /**
     * Provides the view that the presenter registers itself with during construction.
     */
    private final Provider<BusinessAssistantContract.View> viewProvider;

    public BusinessAssistantPresenter_Factory(
            Provider<Context> contextProvider, Provider<BusinessAssistantContract.View> viewProvider) {
        // The null checks apply only when assertions are enabled; otherwise a null provider fails
        // later, in get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public BusinessAssistantPresenter get() {
        return new BusinessAssistantPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<BusinessAssistantPresenter> create(
            Provider<Context> contextProvider, Provider<BusinessAssistantContract.View> viewProvider) {
        return new BusinessAssistantPresenter_Factory(contextProvider, viewProvider);
    }

    /**
     * Proxies {@link BusinessAssistantPresenter#BusinessAssistantPresenter(Context, BusinessAssistantContract.View)}
     */
    public static BusinessAssistantPresenter newBusinessAssistantPresenter(
            Context context, BusinessAssistantContract.View view) {
        // Skips providers entirely; the caller supplies both arguments.
        return new BusinessAssistantPresenter(context, view);
    }
}
