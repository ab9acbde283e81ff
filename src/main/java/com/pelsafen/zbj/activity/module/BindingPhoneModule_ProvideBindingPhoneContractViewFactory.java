/*
 * Adapts BindingPhoneModule to a Factory: create wraps the module, and get delegates to it on
 * every call and throws rather than return a null view.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BindingPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of BindingPhoneModule.
 */
public final class BindingPhoneModule_ProvideBindingPhoneContractViewFactory implements Factory<BindingPhoneContract.View> {
    private final BindingPhoneModule module;

    public BindingPhoneModule_ProvideBindingPhoneContractViewFactory(BindingPhoneModule module) {
        // Only checked with assertions enabled; a null module otherwise triggers a
        // NullPointerException in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public BindingPhoneContract.View get() {
        // checkNotNull converts a null view into a NullPointerException bearing this message.
        return Preconditions.checkNotNull(
                module.provideBindingPhoneContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BindingPhoneContract.View> create(BindingPhoneModule module) {
        return new BindingPhoneModule_ProvideBindingPhoneContractViewFactory(module);
    }

    /** Proxies {@link BindingPhoneModule#provideBindingPhoneContractView()}. */
    public static BindingPhoneContract.View proxyProvideBindingPhoneContractView(
            BindingPhoneModule instance) {
        // Calls the module directly; no null check is made on the result.
        return instance.provideBindingPhoneContractView();
    }
}
