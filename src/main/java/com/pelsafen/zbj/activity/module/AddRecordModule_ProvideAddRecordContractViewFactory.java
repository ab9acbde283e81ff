/*
 * Exposes AddRecordModule's view to the injector through a Factory: create wraps the module, and
 * get delegates on each call and throws on a null view.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of AddRecordModule.
 */
public final class AddRecordModule_ProvideAddRecordContractViewFactory implements Factory<AddRecordContract.View> {
    private final AddRecordModule module;

    public AddRecordModule_ProvideAddRecordContractViewFactory(AddRecordModule module) {
        // Active only with assertions enabled; a null module otherwise fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public AddRecordContract.View get() {
        // checkNotNull raises NullPointerException with this message when the module's view is
        // null.
        return Preconditions.checkNotNull(
                module.provideAddRecordContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddRecordContract.View> create(AddRecordModule module) {
        return new AddRecordModule_ProvideAddRecordContractViewFactory(module);
    }

    /** Proxies {@link AddRecordModule#provideAddRecordContractView()}. */
    public static AddRecordContract.View proxyProvideAddRecordContractView(
            AddRecordModule instance) {
        // Bypasses the null check in get and returns the module's view as is.
        return instance.provideAddRecordContractView();
    }
}
