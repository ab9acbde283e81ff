/*
 * Holds one module and, each time get() runs, asks it for the view, throwing instead of returning
 * null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of SearchModule.
 */
public final class SearchModule_ProvideSearchContractViewFactory implements Factory<SearchContract.View> {
    private final SearchModule module;

    public SearchModule_ProvideSearchContractViewFactory(SearchModule module) {
        // Checked only with assertions enabled, so a null module may pass here and fail at the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchContract.View get() {
        // Nothing is cached; each call reads the module again, and null throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideSearchContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchContract.View> create(SearchModule module) {
        return new SearchModule_ProvideSearchContractViewFactory(module);
    }

    /** Proxies {@link SearchModule#provideSearchContractView()}. */
    public static SearchContract.View proxyProvideSearchContractView(
            SearchModule instance) {
        // Skips the null check that get() applies.
        return instance.provideSearchContractView();
    }
}
