/*
 * Adapts SetSimpleItemModule to Dagger's Factory interface. Each get() asks the module for its
 * view again and rejects a null result. The static proxy reaches the same method without that
 * check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.SetSimpleItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of SetSimpleItemModule.
 */
public final class SetSimpleItemModule_ProvideSetSimpleItemContractViewFactory implements Factory<SetSimpleItemContract.View> {
    private final SetSimpleItemModule module;

    public SetSimpleItemModule_ProvideSetSimpleItemContractViewFactory(SetSimpleItemModule module) {
        // The assert only runs when the JVM has assertions enabled. Otherwise a null module is
        // stored, and get() later fails with a NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public SetSimpleItemContract.View get() {
        // The provider is not marked @Nullable, so a null view is turned into a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideSetSimpleItemContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SetSimpleItemContract.View> create(SetSimpleItemModule module) {
        return new SetSimpleItemModule_ProvideSetSimpleItemContractViewFactory(module);
    }

    /** Proxies {@link SetSimpleItemModule#provideSetSimpleItemContractView()}. */
    public static SetSimpleItemContract.View proxyProvideSetSimpleItemContractView(
            SetSimpleItemModule instance) {
        // Returns the module's value as is, so a null view passes through here, unlike in get().
        return instance.provideSetSimpleItemContractView();
    }
}
