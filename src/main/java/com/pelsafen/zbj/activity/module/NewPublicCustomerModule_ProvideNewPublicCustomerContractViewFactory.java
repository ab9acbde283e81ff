/*
 * Turns NewPublicCustomerModule into a Dagger Factory. get asks the module for its view on every
 * call and throws if the result is null. create wraps a module in a new factory, and the static
 * proxy calls the module without the null check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.NewPublicCustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of NewPublicCustomerModule.
 */
public final class NewPublicCustomerModule_ProvideNewPublicCustomerContractViewFactory implements Factory<NewPublicCustomerContract.View> {
    private final NewPublicCustomerModule module;

    public NewPublicCustomerModule_ProvideNewPublicCustomerContractViewFactory(
            NewPublicCustomerModule module) {
        // Checked only with assertions enabled, so a null module otherwise passes and fails on the
        // first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public NewPublicCustomerContract.View get() {
        // No caching is done; each call reads the module's current view.
        return Preconditions.checkNotNull(
                module.provideNewPublicCustomerContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewPublicCustomerContract.View> create(NewPublicCustomerModule module) {
        return new NewPublicCustomerModule_ProvideNewPublicCustomerContractViewFactory(module);
    }

    /** Proxies {@link NewPublicCustomerModule#provideNewPublicCustomerContractView()}. */
    public static NewPublicCustomerContract.View proxyProvideNewPublicCustomerContractView(
            NewPublicCustomerModule instance) {
        return instance.provideNewPublicCustomerContractView();
    }
}
