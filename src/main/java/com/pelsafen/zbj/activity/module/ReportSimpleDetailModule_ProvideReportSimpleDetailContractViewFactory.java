/*
 * Holds a single module and, in get(), requests the view from it each time, turning a null view
 * into an immediate exception instead of an injected null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReportSimpleDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ReportSimpleDetailModule.
 */
public final class ReportSimpleDetailModule_ProvideReportSimpleDetailContractViewFactory implements Factory<ReportSimpleDetailContract.View> {
    private final ReportSimpleDetailModule module;

    public ReportSimpleDetailModule_ProvideReportSimpleDetailContractViewFactory(
            ReportSimpleDetailModule module) {
        // Evaluated only when assertions are enabled; without them a null module is stored and the
        // first get() fails.
        assert module != null;
        this.module = module;
    }

    @Override
    public ReportSimpleDetailContract.View get() {
        // Nothing is cached, so each call reflects the module's current field; null throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideReportSimpleDetailContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static helper that builds the factory for the given module.
     */
    public static Factory<ReportSimpleDetailContract.View> create(ReportSimpleDetailModule module) {
        return new ReportSimpleDetailModule_ProvideReportSimpleDetailContractViewFactory(module);
    }

    /** Proxies {@link ReportSimpleDetailModule#provideReportSimpleDetailContractView()}. */
    public static ReportSimpleDetailContract.View proxyProvideReportSimpleDetailContractView(
            ReportSimpleDetailModule instance) {
        // Returns the module's view as is, with no null check.
        return instance.provideReportSimpleDetailContractView();
    }
}
