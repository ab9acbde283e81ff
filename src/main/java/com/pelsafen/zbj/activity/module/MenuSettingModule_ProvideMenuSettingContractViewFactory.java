/*
 * Wraps MenuSettingModule as a Dagger Factory. get requests the module's view on each call and
 * throws if it is null. create builds a factory around a module, and the static proxy calls it
 * without the check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.MenuSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of MenuSettingModule.
 */
public final class MenuSettingModule_ProvideMenuSettingContractViewFactory implements Factory<MenuSettingContract.View> {
    private final MenuSettingModule module;

    public MenuSettingModule_ProvideMenuSettingContractViewFactory(MenuSettingModule module) {
        // Checked only with assertions on, so a null module is normally accepted and fails on the
        // first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public MenuSettingContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMenuSettingContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MenuSettingContract.View> create(MenuSettingModule module) {
        return new MenuSettingModule_ProvideMenuSettingContractViewFactory(module);
    }

    /** Proxies {@link MenuSettingModule#provideMenuSettingContractView()}. */
    public static MenuSettingContract.View proxyProvideMenuSettingContractView(
            MenuSettingModule instance) {
        return instance.provideMenuSettingContractView();
    }
}
