/*
 * Adapts CustomerDetailsModule to Dagger's Factory interface. get asks the module for its view on
 * every call and throws if the result is null. create wraps a module in a new factory, and the
 * static proxy calls the module directly without the null check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.CustomerDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of CustomerDetailsModule.
 */
public final class CustomerDetailsModule_ProvideCustomerDetailsContractViewFactory implements Factory<CustomerDetailsContract.View> {
    private final CustomerDetailsModule module;

    public CustomerDetailsModule_ProvideCustomerDetailsContractViewFactory(
            CustomerDetailsModule module) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null module passes
        // here and fails on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public CustomerDetailsContract.View get() {
        // Nothing is cached, so each call reads whatever view the module holds at that moment.
        return Preconditions.checkNotNull(
                module.provideCustomerDetailsContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomerDetailsContract.View> create(CustomerDetailsModule module) {
        return new CustomerDetailsModule_ProvideCustomerDetailsContractViewFactory(module);
    }

    /** Proxies {@link CustomerDetailsModule#provideCustomerDetailsContractView()}. */
    public static CustomerDetailsContract.View proxyProvideCustomerDetailsContractView(
            CustomerDetailsModule instance) {
        return instance.provideCustomerDetailsContractView();
    }
}
