/*
 * Adapts LoseBusinessModule to Dagger's Factory interface. get asks the module for its view each
 * time and throws on null. create wraps a module, and the static proxy calls it directly without
 * that check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.LoseBusinessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of LoseBusinessModule.
 */
public final class LoseBusinessModule_ProvideLoseBusinessContractViewFactory implements Factory<LoseBusinessContract.View> {
    private final LoseBusinessModule module;

    public LoseBusinessModule_ProvideLoseBusinessContractViewFactory(LoseBusinessModule module) {
        // Active only with assertions enabled, so a null module otherwise passes here and fails at
        // the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public LoseBusinessContract.View get() {
        return Preconditions.checkNotNull(
                module.provideLoseBusinessContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoseBusinessContract.View> create(LoseBusinessModule module) {
        return new LoseBusinessModule_ProvideLoseBusinessContractViewFactory(module);
    }

    /** Proxies {@link LoseBusinessModule#provideLoseBusinessContractView()}. */
    public static LoseBusinessContract.View proxyProvideLoseBusinessContractView(
            LoseBusinessModule instance) {
        return instance.provideLoseBusinessContractView();
    }
}
