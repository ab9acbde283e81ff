/*
 * Exposes HomePageModule as a Dagger Factory. get calls the module on every request and rejects a
 * null view with an exception. create builds a factory around a module, and the static proxy reads
 * it without checking for null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.HomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of HomePageModule.
 */
public final class HomePageModule_ProvideHomePageContractViewFactory implements Factory<HomePageContract.View> {
    private final HomePageModule module;

    public HomePageModule_ProvideHomePageContractViewFactory(HomePageModule module) {
        // This guard runs only with assertions on, so a null module is normally stored and fails
        // at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public HomePageContract.View get() {
        return Preconditions.checkNotNull(
                module.provideHomePageContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomePageContract.View> create(HomePageModule module) {
        return new HomePageModule_ProvideHomePageContractViewFactory(module);
    }

    /** Proxies {@link HomePageModule#provideHomePageContractView()}. */
    public static HomePageContract.View proxyProvideHomePageContractView(
            HomePageModule instance) {
        return instance.provideHomePageContractView();
    }
}
