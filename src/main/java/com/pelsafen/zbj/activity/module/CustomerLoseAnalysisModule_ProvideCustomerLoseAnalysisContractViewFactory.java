/*
 * Wraps CustomerLoseAnalysisModule as a Dagger Factory. get calls the module on every request and
 * rejects a null view with an exception. create builds a factory around a module. The static proxy
 * calls the module without checking for null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.CustomerLoseAnalysisContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of CustomerLoseAnalysisModule.
 */
public final class CustomerLoseAnalysisModule_ProvideCustomerLoseAnalysisContractViewFactory implements Factory<CustomerLoseAnalysisContract.View> {
    private final CustomerLoseAnalysisModule module;

    public CustomerLoseAnalysisModule_ProvideCustomerLoseAnalysisContractViewFactory(
            CustomerLoseAnalysisModule module) {
        // This guard runs only with assertions enabled, so normally a null module is accepted and
        // fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public CustomerLoseAnalysisContract.View get() {
        // Throws NullPointerException with this message if the module's field is null, rather than
        // injecting null.
        return Preconditions.checkNotNull(
                module.provideCustomerLoseAnalysisContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomerLoseAnalysisContract.View> create(CustomerLoseAnalysisModule module) {
        return new CustomerLoseAnalysisModule_ProvideCustomerLoseAnalysisContractViewFactory(module);
    }

    /** Proxies {@link CustomerLoseAnalysisModule#provideCustomerLoseAnalysisContractView()}. */
    public static CustomerLoseAnalysisContract.View proxyProvideCustomerLoseAnalysisContractView(
            CustomerLoseAnalysisModule instance) {
        // Returns the module's value unchanged, null included, because no check is made here.
        return instance.provideCustomerLoseAnalysisContractView();
    }
}
