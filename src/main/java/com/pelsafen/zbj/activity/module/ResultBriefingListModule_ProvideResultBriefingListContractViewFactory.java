/*
 * Keeps a single module and, through get(), pulls the view from it each time, raising an exception
 * on null rather than handing it to injection.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ResultBriefingListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ResultBriefingListModule.
 */
public final class ResultBriefingListModule_ProvideResultBriefingListContractViewFactory implements Factory<ResultBriefingListContract.View> {
    private final ResultBriefingListModule module;

    public ResultBriefingListModule_ProvideResultBriefingListContractViewFactory(
            ResultBriefingListModule module) {
        // Checked only when assertions are enabled; without them a null module is kept and the
        // first get() fails.
        assert module != null;
        this.module = module;
    }

    @Override
    public ResultBriefingListContract.View get() {
        // Asks the module anew on each call with no caching; a null result throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideResultBriefingListContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static helper that creates the factory around the given module.
     */
    public static Factory<ResultBriefingListContract.View> create(ResultBriefingListModule module) {
        return new ResultBriefingListModule_ProvideResultBriefingListContractViewFactory(module);
    }

    /** Proxies {@link ResultBriefingListModule#provideResultBriefingListContractView()}. */
    public static ResultBriefingListContract.View proxyProvideResultBriefingListContractView(
            ResultBriefingListModule instance) {
        // Returns the module's view directly, skipping get()'s null check.
        return instance.provideResultBriefingListContractView();
    }
}
