/*
 * Holds one module and, each time get() is called, fetches the view from it, refusing to hand out
 * null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.OutworkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of OutworkModule.
 */
public final class OutworkModule_ProvideOutworkContractViewFactory implements Factory<OutworkContract.View> {
    private final OutworkModule module;

    public OutworkModule_ProvideOutworkContractViewFactory(OutworkModule module) {
        // Enforced only with assertions enabled, so a null module may pass here and fail on the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public OutworkContract.View get() {
        // Nothing is cached; each call goes back to the module, and a null throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideOutworkContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OutworkContract.View> create(OutworkModule module) {
        return new OutworkModule_ProvideOutworkContractViewFactory(module);
    }

    /** Proxies {@link OutworkModule#provideOutworkContractView()}. */
    public static OutworkContract.View proxyProvideOutworkContractView(
            OutworkModule instance) {
        // Skips the null check that get() applies.
        return instance.provideOutworkContractView();
    }
}
