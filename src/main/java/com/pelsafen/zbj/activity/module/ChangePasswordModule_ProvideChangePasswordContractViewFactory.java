/*
 * Wraps ChangePasswordModule so its view can be fetched on demand: create builds the Factory, and
 * each get call delegates to the module and rejects a null result before returning.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ChangePasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ChangePasswordModule.
 */
public final class ChangePasswordModule_ProvideChangePasswordContractViewFactory implements Factory<ChangePasswordContract.View> {
    private final ChangePasswordModule module;

    public ChangePasswordModule_ProvideChangePasswordContractViewFactory(
            ChangePasswordModule module) {
        // Checked only with assertions enabled; a null module otherwise leads to a
        // NullPointerException in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public ChangePasswordContract.View get() {
        // Throws NullPointerException with this message if provideChangePasswordContractView
        // yields null.
        return Preconditions.checkNotNull(
                module.provideChangePasswordContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangePasswordContract.View> create(ChangePasswordModule module) {
        return new ChangePasswordModule_ProvideChangePasswordContractViewFactory(module);
    }

    /** Proxies {@link ChangePasswordModule#provideChangePasswordContractView()}. */
    public static ChangePasswordContract.View proxyProvideChangePasswordContractView(
            ChangePasswordModule instance) {
        // Direct call to the module, with no null check applied.
        return instance.provideChangePasswordContractView();
    }
}
