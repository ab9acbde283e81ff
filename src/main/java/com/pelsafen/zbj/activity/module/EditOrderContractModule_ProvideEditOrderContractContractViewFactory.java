/*
 * Adapts EditOrderContractModule to Dagger's Factory interface. get asks the module for its view
 * on every call and throws if the view is null. create wraps a module in a new factory, and the
 * static proxy calls the module directly without the null check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.EditOrderContractContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of EditOrderContractModule.
 */
public final class EditOrderContractModule_ProvideEditOrderContractContractViewFactory implements Factory<EditOrderContractContract.View> {
    private final EditOrderContractModule module;

    public EditOrderContractModule_ProvideEditOrderContractContractViewFactory(
            EditOrderContractModule module) {
        // Runs only with assertions enabled, so a null module otherwise passes and fails on the
        // first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public EditOrderContractContract.View get() {
        // Nothing is cached; each call reads the module's current field.
        return Preconditions.checkNotNull(
                module.provideEditOrderContractContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditOrderContractContract.View> create(EditOrderContractModule module) {
        return new EditOrderContractModule_ProvideEditOrderContractContractViewFactory(module);
    }

    /** Proxies {@link EditOrderContractModule#provideEditOrderContractContractView()}. */
    public static EditOrderContractContract.View proxyProvideEditOrderContractContractView(
            EditOrderContractModule instance) {
        return instance.provideEditOrderContractContractView();
    }
}
