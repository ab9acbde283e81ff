/*
 * Presents EditCustomerModule through Dagger's Factory interface. get fetches the module's view on
 * each call and throws on null. create wraps a module, and the static proxy calls it without the
 * check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.EditCustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of EditCustomerModule.
 */
public final class EditCustomerModule_ProvideEditCustomerContractViewFactory implements Factory<EditCustomerContract.View> {
    private final EditCustomerModule module;

    public EditCustomerModule_ProvideEditCustomerContractViewFactory(EditCustomerModule module) {
        // Active only when assertions are enabled; without them a null module is stored and the
        // first get fails.
        assert module != null;
        this.module = module;
    }

    @Override
    public EditCustomerContract.View get() {
        return Preconditions.checkNotNull(
                module.provideEditCustomerContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditCustomerContract.View> create(EditCustomerModule module) {
        return new EditCustomerModule_ProvideEditCustomerContractViewFactory(module);
    }

    /** Proxies {@link EditCustomerModule#provideEditCustomerContractView()}. */
    public static EditCustomerContract.View proxyProvideEditCustomerContractView(
            EditCustomerModule instance) {
        return instance.provideEditCustomerContractView();
    }
}
