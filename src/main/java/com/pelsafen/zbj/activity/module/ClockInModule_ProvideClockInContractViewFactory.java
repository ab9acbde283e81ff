/*
 * Exposes ClockInModule's view through a Factory: create wraps the module, and get delegates on
 * every call and throws on a null view.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ClockInContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ClockInModule.
 */
public final class ClockInModule_ProvideClockInContractViewFactory implements Factory<ClockInContract.View> {
    private final ClockInModule module;

    public ClockInModule_ProvideClockInContractViewFactory(ClockInModule module) {
        // Active only under -ea; a null module otherwise fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public ClockInContract.View get() {
        // A null view from the module is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideClockInContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClockInContract.View> create(ClockInModule module) {
        return new ClockInModule_ProvideClockInContractViewFactory(module);
    }

    /** Proxies {@link ClockInModule#provideClockInContractView()}. */
    public static ClockInContract.View proxyProvideClockInContractView(
            ClockInModule instance) {
        // Unlike get, returns the module's view without a null check.
        return instance.provideClockInContractView();
    }
}
