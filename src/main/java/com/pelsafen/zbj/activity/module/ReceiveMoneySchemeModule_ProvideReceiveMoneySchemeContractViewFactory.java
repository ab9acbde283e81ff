/*
 * Wraps a single module and, on each get(), pulls the view from it, raising an error for null
 * rather than passing it into injection.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReceiveMoneySchemeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ReceiveMoneySchemeModule.
 */
public final class ReceiveMoneySchemeModule_ProvideReceiveMoneySchemeContractViewFactory implements Factory<ReceiveMoneySchemeContract.View> {
    private final ReceiveMoneySchemeModule module;

    public ReceiveMoneySchemeModule_ProvideReceiveMoneySchemeContractViewFactory(
            ReceiveMoneySchemeModule module) {
        // Evaluated only when assertions are on; without them a null module is stored and the
        // first get() fails.
        assert module != null;
        this.module = module;
    }

    @Override
    public ReceiveMoneySchemeContract.View get() {
        // Re-queries the module on every call with no caching; a null view throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideReceiveMoneySchemeContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that creates the factory around the given module.
     */
    public static Factory<ReceiveMoneySchemeContract.View> create(ReceiveMoneySchemeModule module) {
        return new ReceiveMoneySchemeModule_ProvideReceiveMoneySchemeContractViewFactory(module);
    }

    /** Proxies {@link ReceiveMoneySchemeModule#provideReceiveMoneySchemeContractView()}. */
    public static ReceiveMoneySchemeContract.View proxyProvideReceiveMoneySchemeContractView(
            ReceiveMoneySchemeModule instance) {
        // Calls the module directly, so a null comes back unchecked, unlike get().
        return instance.provideReceiveMoneySchemeContractView();
    }
}
