/*
 * Holds one module and, whenever get() is called, asks it for the view, refusing to return null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReportTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ReportTaskModule.
 */
public final class ReportTaskModule_ProvideReportTaskContractViewFactory implements Factory<ReportTaskContract.View> {
    private final ReportTaskModule module;

    public ReportTaskModule_ProvideReportTaskContractViewFactory(ReportTaskModule module) {
        // Runs only with assertions enabled; otherwise a null module fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ReportTaskContract.View get() {
        // No caching; each call reads the module again, and null throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.provideReportTaskContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReportTaskContract.View> create(ReportTaskModule module) {
        return new ReportTaskModule_ProvideReportTaskContractViewFactory(module);
    }

    /** Proxies {@link ReportTaskModule#provideReportTaskContractView()}. */
    public static ReportTaskContract.View proxyProvideReportTaskContractView(
            ReportTaskModule instance) {
        // Unlike get(), passes the result through without checking for null.
        return instance.provideReportTaskContractView();
    }
}
