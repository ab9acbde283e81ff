/*
 * Holds one module and, in get(), asks it for the view each time, rejecting null before Dagger can
 * inject it.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.PublicCustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of PublicCustomerModule.
 */
public final class PublicCustomerModule_ProvidePublicCustomerContractViewFactory implements Factory<PublicCustomerContract.View> {
    private final PublicCustomerModule module;

    public PublicCustomerModule_ProvidePublicCustomerContractViewFactory(
            PublicCustomerModule module) {
        // Runs only with assertions enabled; otherwise a null module fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public PublicCustomerContract.View get() {
        // Nothing is cached; each call reads the module anew, and null throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.providePublicCustomerContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PublicCustomerContract.View> create(PublicCustomerModule module) {
        return new PublicCustomerModule_ProvidePublicCustomerContractViewFactory(module);
    }

    /** Proxies {@link PublicCustomerModule#providePublicCustomerContractView()}. */
    public static PublicCustomerContract.View proxyProvidePublicCustomerContractView(
            PublicCustomerModule instance) {
        // Returns the module's view without get()'s null check.
        return instance.providePublicCustomerContractView();
    }
}
