/*
 * Exposes BusinessModule's view as a Factory: create wraps the module, and get delegates on every
 * call and throws on a null view.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BusinessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of BusinessModule.
 */
public final class BusinessModule_ProvideBusinessContractViewFactory implements Factory<BusinessContract.View> {
    private final BusinessModule module;

    public BusinessModule_ProvideBusinessContractViewFactory(BusinessModule module) {
        // Checked only with assertions enabled; a null module otherwise fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public BusinessContract.View get() {
        // A null result from the module is turned into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                module.provideBusinessContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BusinessContract.View> create(BusinessModule module) {
        return new BusinessModule_ProvideBusinessContractViewFactory(module);
    }

    /** Proxies {@link BusinessModule#provideBusinessContractView()}. */
    public static BusinessContract.View proxyProvideBusinessContractView(
            BusinessModule instance) {
        // Returns the module's view without the null check that get applies.
        return instance.provideBusinessContractView();
    }
}
