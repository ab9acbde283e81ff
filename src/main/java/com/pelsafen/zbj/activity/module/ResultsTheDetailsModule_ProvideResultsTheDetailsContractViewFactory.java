/*
 * Wraps a single module and, whenever get() is called, fetches the view from it, stopping a null
 * view with an exception before injection.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ResultsTheDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ResultsTheDetailsModule.
 */
public final class ResultsTheDetailsModule_ProvideResultsTheDetailsContractViewFactory implements Factory<ResultsTheDetailsContract.View> {
    private final ResultsTheDetailsModule module;

    public ResultsTheDetailsModule_ProvideResultsTheDetailsContractViewFactory(
            ResultsTheDetailsModule module) {
        // Evaluated only when the JVM has assertions on; otherwise a null module is stored and the
        // first get() throws.
        assert module != null;
        this.module = module;
    }

    @Override
    public ResultsTheDetailsContract.View get() {
        // Each call queries the module afresh with nothing cached; a null throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideResultsTheDetailsContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static way to build the factory for a given module.
     */
    public static Factory<ResultsTheDetailsContract.View> create(ResultsTheDetailsModule module) {
        return new ResultsTheDetailsModule_ProvideResultsTheDetailsContractViewFactory(module);
    }

    /** Proxies {@link ResultsTheDetailsModule#provideResultsTheDetailsContractView()}. */
    public static ResultsTheDetailsContract.View proxyProvideResultsTheDetailsContractView(
            ResultsTheDetailsModule instance) {
        // Passes the module's view through directly, without get()'s null check.
        return instance.provideResultsTheDetailsContractView();
    }
}
