/*
 * Turns CustomerModule into a Dagger Factory. get fetches the module's view on each call and
 * throws if it is null. create wraps a module, and the static proxy reads the module directly
 * without the null check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.CustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of CustomerModule.
 */
public final class CustomerModule_ProvideCustomerContractViewFactory implements Factory<CustomerContract.View> {
    private final CustomerModule module;

    public CustomerModule_ProvideCustomerContractViewFactory(CustomerModule module) {
        // Enforced only when assertions are enabled; without them a null module is stored and the
        // first get throws instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public CustomerContract.View get() {
        return Preconditions.checkNotNull(
                module.provideCustomerContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomerContract.View> create(CustomerModule module) {
        return new CustomerModule_ProvideCustomerContractViewFactory(module);
    }

    /** Proxies {@link CustomerModule#provideCustomerContractView()}. */
    public static CustomerContract.View proxyProvideCustomerContractView(
            CustomerModule instance) {
        return instance.provideCustomerContractView();
    }
}
