/*
 * Exposes SharerModule's view through Factory.get(), which asks the module on each call and
 * rejects null. The static proxy returns the module's value unchecked.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.SharerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of SharerModule.
 */
public final class SharerModule_ProvideSharerContractViewFactory implements Factory<SharerContract.View> {
    private final SharerModule module;

    public SharerModule_ProvideSharerContractViewFactory(SharerModule module) {
        // This check is skipped unless assertions are enabled. In that case a null module only
        // fails when get() dereferences it.
        assert module != null;
        this.module = module;
    }

    @Override
    public SharerContract.View get() {
        // Throws a NullPointerException with this message if the module returns null, since the
        // provider is not @Nullable.
        return Preconditions.checkNotNull(
                module.provideSharerContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharerContract.View> create(SharerModule module) {
        return new SharerModule_ProvideSharerContractViewFactory(module);
    }

    /** Proxies {@link SharerModule#provideSharerContractView()}. */
    public static SharerContract.View proxyProvideSharerContractView(
            SharerModule instance) {
        // No null check here, unlike get().
        return instance.provideSharerContractView();
    }
}
