/*
 * Makes CanViewDailyModule's view available through a Factory: create wraps the module, and get
 * asks it again on each call and throws if the view is null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.CanViewDailyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of CanViewDailyModule.
 */
public final class CanViewDailyModule_ProvideCanViewDailyContractViewFactory implements Factory<CanViewDailyContract.View> {
    private final CanViewDailyModule module;

    public CanViewDailyModule_ProvideCanViewDailyContractViewFactory(CanViewDailyModule module) {
        // Runs only under -ea; with assertions off a null module fails in get instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public CanViewDailyContract.View get() {
        // A null view from the module produces a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideCanViewDailyContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CanViewDailyContract.View> create(CanViewDailyModule module) {
        return new CanViewDailyModule_ProvideCanViewDailyContractViewFactory(module);
    }

    /** Proxies {@link CanViewDailyModule#provideCanViewDailyContractView()}. */
    public static CanViewDailyContract.View proxyProvideCanViewDailyContractView(
            CanViewDailyModule instance) {
        // Calls the module directly and returns its view without any null check.
        return instance.provideCanViewDailyContractView();
    }
}
