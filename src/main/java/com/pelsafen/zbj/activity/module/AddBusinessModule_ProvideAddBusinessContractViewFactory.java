/*
 * Adapts AddBusinessModule's provider method to Dagger's Factory interface: create wraps a module,
 * and each get calls provideAddBusinessContractView and rejects a null result. The static proxy
 * calls the same method on a given module directly, without the null check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddBusinessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of AddBusinessModule.
 */
public final class AddBusinessModule_ProvideAddBusinessContractViewFactory implements Factory<AddBusinessContract.View> {
    private final AddBusinessModule module;

    public AddBusinessModule_ProvideAddBusinessContractViewFactory(AddBusinessModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AddBusinessContract.View get() {
        // A null view from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideAddBusinessContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddBusinessContract.View> create(AddBusinessModule module) {
        return new AddBusinessModule_ProvideAddBusinessContractViewFactory(module);
    }

    /** Proxies {@link AddBusinessModule#provideAddBusinessContractView()}. */
    public static AddBusinessContract.View proxyProvideAddBusinessContractView(
            AddBusinessModule instance) {
        // Unlike get, a null view is passed through unchanged.
        return instance.provideAddBusinessContractView();
    }
}
