/*
 * Holds one module and, in get(), asks it for the view each time, rejecting null before it can be
 * injected.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ResultBriefingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ResultBriefingModule.
 */
public final class ResultBriefingModule_ProvideResultBriefingContractViewFactory implements Factory<ResultBriefingContract.View> {
    private final ResultBriefingModule module;

    public ResultBriefingModule_ProvideResultBriefingContractViewFactory(
            ResultBriefingModule module) {
        // Active only with assertions enabled; otherwise a null module fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ResultBriefingContract.View get() {
        // No caching; each call goes back to the module, and null throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.provideResultBriefingContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResultBriefingContract.View> create(ResultBriefingModule module) {
        return new ResultBriefingModule_ProvideResultBriefingContractViewFactory(module);
    }

    /** Proxies {@link ResultBriefingModule#provideResultBriefingContractView()}. */
    public static ResultBriefingContract.View proxyProvideResultBriefingContractView(
            ResultBriefingModule instance) {
        // Unlike get(), returns the module's result without a null check.
        return instance.provideResultBriefingContractView();
    }
}
