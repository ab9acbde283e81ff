/*
 * Lets the component obtain SharerDetailsModule's view through Factory.get(), which calls the
 * module on every request and refuses null. The static proxy calls the same method without the
 * check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.SharerDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of SharerDetailsModule.
 */
public final class SharerDetailsModule_ProvideSharerDetailsContractViewFactory implements Factory<SharerDetailsContract.View> {
    private final SharerDetailsModule module;

    public SharerDetailsModule_ProvideSharerDetailsContractViewFactory(SharerDetailsModule module) {
        // The assert is active only under -ea. Without it, a null module is kept and the failure
        // moves to the first get() call.
        assert module != null;
        this.module = module;
    }

    @Override
    public SharerDetailsContract.View get() {
        // A null from the module becomes a NullPointerException with this message, because the
        // provider is not declared @Nullable.
        return Preconditions.checkNotNull(
                module.provideSharerDetailsContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharerDetailsContract.View> create(SharerDetailsModule module) {
        return new SharerDetailsModule_ProvideSharerDetailsContractViewFactory(module);
    }

    /** Proxies {@link SharerDetailsModule#provideSharerDetailsContractView()}. */
    public static SharerDetailsContract.View proxyProvideSharerDetailsContractView(
            SharerDetailsModule instance) {
        // Skips the null check that get() applies, so a null view is returned unchanged.
        return instance.provideSharerDetailsContractView();
    }
}
