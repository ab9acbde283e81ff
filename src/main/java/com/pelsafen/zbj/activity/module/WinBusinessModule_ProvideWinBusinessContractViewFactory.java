/*
 * Dagger factory for the win-business view: get() asks the module's provider method each time and
 * rejects a null result. create() builds a factory around a module. The static proxy calls the
 * provider directly, without that null check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.WinBusinessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WinBusinessModule_ProvideWinBusinessContractViewFactory implements Factory<WinBusinessContract.View> {
    private final WinBusinessModule module;

    public WinBusinessModule_ProvideWinBusinessContractViewFactory(WinBusinessModule module) {
        // This assert runs only when JVM assertions are enabled; otherwise a null module surfaces
        // later, when get() is called.
        assert module != null;
        this.module = module;
    }

    @Override
    public WinBusinessContract.View get() {
        // Throws with the message below if the module holds a null view, because the provider
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.provideWinBusinessContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WinBusinessContract.View> create(WinBusinessModule module) {
        return new WinBusinessModule_ProvideWinBusinessContractViewFactory(module);
    }

    /** Proxies {@link WinBusinessModule#provideWinBusinessContractView()}. */
    public static WinBusinessContract.View proxyProvideWinBusinessContractView(
            WinBusinessModule instance) {
        // Unlike get(), this returns whatever the module holds, including null.
        return instance.provideWinBusinessContractView();
    }
}
