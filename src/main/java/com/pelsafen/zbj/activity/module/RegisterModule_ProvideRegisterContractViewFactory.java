/*
 * Holds one module and, each time get() runs, fetches the view from it, throwing instead of
 * returning null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of RegisterModule.
 */
public final class RegisterModule_ProvideRegisterContractViewFactory implements Factory<RegisterContract.View> {
    private final RegisterModule module;

    public RegisterModule_ProvideRegisterContractViewFactory(RegisterModule module) {
        // Checked only when the JVM enables assertions, so a null module may pass and fail at the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RegisterContract.View get() {
        // No caching; each call goes back to the module, and null throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.provideRegisterContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterContract.View> create(RegisterModule module) {
        return new RegisterModule_ProvideRegisterContractViewFactory(module);
    }

    /** Proxies {@link RegisterModule#provideRegisterContractView()}. */
    public static RegisterContract.View proxyProvideRegisterContractView(
            RegisterModule instance) {
        // Unlike get(), applies no null check to the result.
        return instance.provideRegisterContractView();
    }
}
