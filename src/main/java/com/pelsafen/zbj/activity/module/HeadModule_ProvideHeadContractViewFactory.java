/*
 * Turns HeadModule into a Dagger Factory. get requests the module's view each time and throws if
 * it is null. create wraps a module, and the static proxy calls the module without that check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.HeadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of HeadModule.
 */
public final class HeadModule_ProvideHeadContractViewFactory implements Factory<HeadContract.View> {
    private final HeadModule module;

    public HeadModule_ProvideHeadContractViewFactory(HeadModule module) {
        // Checked only when assertions are enabled; otherwise a null module is stored and the
        // first get fails.
        assert module != null;
        this.module = module;
    }

    @Override
    public HeadContract.View get() {
        return Preconditions.checkNotNull(
                module.provideHeadContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HeadContract.View> create(HeadModule module) {
        return new HeadModule_ProvideHeadContractViewFactory(module);
    }

    /** Proxies {@link HeadModule#provideHeadContractView()}. */
    public static HeadContract.View proxyProvideHeadContractView(
            HeadModule instance) {
        return instance.provideHeadContractView();
    }
}
