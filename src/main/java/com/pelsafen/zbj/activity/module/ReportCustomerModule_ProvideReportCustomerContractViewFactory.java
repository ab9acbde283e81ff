/*
 * Wraps one module and, on every get(), fetches the view from it, rejecting null so Dagger never
 * injects one.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReportCustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ReportCustomerModule.
 */
public final class ReportCustomerModule_ProvideReportCustomerContractViewFactory implements Factory<ReportCustomerContract.View> {
    private final ReportCustomerModule module;

    public ReportCustomerModule_ProvideReportCustomerContractViewFactory(
            ReportCustomerModule module) {
        // Enforced only with assertions on; otherwise a null module is kept and the first get()
        // throws.
        assert module != null;
        this.module = module;
    }

    @Override
    public ReportCustomerContract.View get() {
        // Each call queries the module again with no caching; a null throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.provideReportCustomerContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReportCustomerContract.View> create(ReportCustomerModule module) {
        return new ReportCustomerModule_ProvideReportCustomerContractViewFactory(module);
    }

    /** Proxies {@link ReportCustomerModule#provideReportCustomerContractView()}. */
    public static ReportCustomerContract.View proxyProvideReportCustomerContractView(
            ReportCustomerModule instance) {
        // Skips the null check that get() performs.
        return instance.provideReportCustomerContractView();
    }
}
