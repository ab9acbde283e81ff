/*
 * Adapts EditBusinessModule to Dagger's Factory interface. get requests the module's view each
 * time and throws if it is null. create wraps a module, while the static proxy calls it directly
 * with no null check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.EditBusinessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of EditBusinessModule.
 */
public final class EditBusinessModule_ProvideEditBusinessContractViewFactory implements Factory<EditBusinessContract.View> {
    private final EditBusinessModule module;

    public EditBusinessModule_ProvideEditBusinessContractViewFactory(EditBusinessModule module) {
        // This check runs only when assertions are enabled; otherwise a null module is kept and
        // the first get fails.
        assert module != null;
        this.module = module;
    }

    @Override
    public EditBusinessContract.View get() {
        return Preconditions.checkNotNull(
                module.provideEditBusinessContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditBusinessContract.View> create(EditBusinessModule module) {
        return new EditBusinessModule_ProvideEditBusinessContractViewFactory(module);
    }

    /** Proxies {@link EditBusinessModule#provideEditBusinessContractView()}. */
    public static EditBusinessContract.View proxyProvideEditBusinessContractView(
            EditBusinessModule instance) {
        return instance.provideEditBusinessContractView();
    }
}
