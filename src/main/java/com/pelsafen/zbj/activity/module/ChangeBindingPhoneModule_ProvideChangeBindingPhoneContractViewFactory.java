/*
 * Lets the injector pull ChangeBindingPhoneModule's view through a Factory: create wraps the
 * module, and every get call re-reads the view from it and fails fast if that view is null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ChangeBindingPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ChangeBindingPhoneModule.
 */
public final class ChangeBindingPhoneModule_ProvideChangeBindingPhoneContractViewFactory implements Factory<ChangeBindingPhoneContract.View> {
    private final ChangeBindingPhoneModule module;

    public ChangeBindingPhoneModule_ProvideChangeBindingPhoneContractViewFactory(
            ChangeBindingPhoneModule module) {
        // Enforced only when the JVM runs with assertions enabled; otherwise a null module goes
        // unnoticed until get dereferences it.
        assert module != null;
        this.module = module;
    }

    @Override
    public ChangeBindingPhoneContract.View get() {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // rather than passing null along.
        return Preconditions.checkNotNull(
                module.provideChangeBindingPhoneContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangeBindingPhoneContract.View> create(ChangeBindingPhoneModule module) {
        return new ChangeBindingPhoneModule_ProvideChangeBindingPhoneContractViewFactory(module);
    }

    /** Proxies {@link ChangeBindingPhoneModule#provideChangeBindingPhoneContractView()}. */
    public static ChangeBindingPhoneContract.View proxyProvideChangeBindingPhoneContractView(
            ChangeBindingPhoneModule instance) {
        // Skips the null check that get makes and returns the module's view as is.
        return instance.provideChangeBindingPhoneContractView();
    }
}
