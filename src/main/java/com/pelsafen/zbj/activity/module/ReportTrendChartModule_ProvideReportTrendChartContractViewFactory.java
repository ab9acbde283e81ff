/*
 * Wraps one module and, on each get(), fetches the view from it, failing fast on null so injection
 * never receives it.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReportTrendChartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ReportTrendChartModule.
 */
public final class ReportTrendChartModule_ProvideReportTrendChartContractViewFactory implements Factory<ReportTrendChartContract.View> {
    private final ReportTrendChartModule module;

    public ReportTrendChartModule_ProvideReportTrendChartContractViewFactory(
            ReportTrendChartModule module) {
        // Only takes effect with assertions on; otherwise a null module is stored and the first
        // get() throws.
        assert module != null;
        this.module = module;
    }

    @Override
    public ReportTrendChartContract.View get() {
        // Re-reads the module on every call with nothing cached; a null throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideReportTrendChartContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that binds a new factory to the module.
     */
    public static Factory<ReportTrendChartContract.View> create(ReportTrendChartModule module) {
        return new ReportTrendChartModule_ProvideReportTrendChartContractViewFactory(module);
    }

    /** Proxies {@link ReportTrendChartModule#provideReportTrendChartContractView()}. */
    public static ReportTrendChartContract.View proxyProvideReportTrendChartContractView(
            ReportTrendChartModule instance) {
        // Calls the module directly, so a null view returns unchecked, unlike get().
        return instance.provideReportTrendChartContractView();
    }
}
