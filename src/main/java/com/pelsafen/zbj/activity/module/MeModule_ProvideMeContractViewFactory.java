/*
 * Presents MeModule as a Dagger Factory. get calls the module on every request and throws if the
 * view is null. create wraps a module, and the static proxy skips the null check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.MeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of MeModule.
 */
public final class MeModule_ProvideMeContractViewFactory implements Factory<MeContract.View> {
    private final MeModule module;

    public MeModule_ProvideMeContractViewFactory(MeModule module) {
        // Runs only when assertions are enabled; without them a null module is stored and the
        // first get fails.
        assert module != null;
        this.module = module;
    }

    @Override
    public MeContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMeContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MeContract.View> create(MeModule module) {
        return new MeModule_ProvideMeContractViewFactory(module);
    }

    /** Proxies {@link MeModule#provideMeContractView()}. */
    public static MeContract.View proxyProvideMeContractView(
            MeModule instance) {
        return instance.provideMeContractView();
    }
}
