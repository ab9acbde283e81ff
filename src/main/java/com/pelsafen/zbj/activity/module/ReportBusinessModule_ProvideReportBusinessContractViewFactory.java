/*
 * Keeps one module and, through get(), asks it for the view on each call, failing on null before
 * injection.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReportBusinessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ReportBusinessModule.
 */
public final class ReportBusinessModule_ProvideReportBusinessContractViewFactory implements Factory<ReportBusinessContract.View> {
    private final ReportBusinessModule module;

    public ReportBusinessModule_ProvideReportBusinessContractViewFactory(
            ReportBusinessModule module) {
        // Only active with assertions enabled; otherwise a null module fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ReportBusinessContract.View get() {
        // Reads the module afresh each time with nothing cached; a null throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideReportBusinessContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReportBusinessContract.View> create(ReportBusinessModule module) {
        return new ReportBusinessModule_ProvideReportBusinessContractViewFactory(module);
    }

    /** Proxies {@link ReportBusinessModule#provideReportBusinessContractView()}. */
    public static ReportBusinessContract.View proxyProvideReportBusinessContractView(
            ReportBusinessModule instance) {
        // Returns the module's view directly, without get()'s null check.
        return instance.provideReportBusinessContractView();
    }
}
