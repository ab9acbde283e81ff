/*
 * Wraps EditContactModule as a Dagger Factory. get queries the module on every call and throws
 * when the view is null. create builds a factory around a module, and the static proxy skips the
 * null check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.EditContactContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of EditContactModule.
 */
public final class EditContactModule_ProvideEditContactContractViewFactory implements Factory<EditContactContract.View> {
    private final EditContactModule module;

    public EditContactModule_ProvideEditContactContractViewFactory(EditContactModule module) {
        // Enforced only with assertions on, so a null module is normally accepted here and fails
        // on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public EditContactContract.View get() {
        return Preconditions.checkNotNull(
                module.provideEditContactContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditContactContract.View> create(EditContactModule module) {
        return new EditContactModule_ProvideEditContactContractViewFactory(module);
    }

    /** Proxies {@link EditContactModule#provideEditContactContractView()}. */
    public static EditContactContract.View proxyProvideEditContactContractView(
            EditContactModule instance) {
        return instance.provideEditContactContractView();
    }
}
