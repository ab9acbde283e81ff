/*
 * Wraps one AddContactModule so the injector can fetch its view on demand: create builds the
 * wrapper, and get asks the module again on every call and refuses a null result.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddContactContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of AddContactModule.
 */
public final class AddContactModule_ProvideAddContactContractViewFactory implements Factory<AddContactContract.View> {
    private final AddContactModule module;

    public AddContactModule_ProvideAddContactContractViewFactory(AddContactModule module) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null module surfaces
        // later as a NullPointerException inside get.
        assert module != null;
        this.module = module;
    }

    @Override
    public AddContactContract.View get() {
        // checkNotNull throws NullPointerException with this message when the module holds a null
        // view.
        return Preconditions.checkNotNull(
                module.provideAddContactContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddContactContract.View> create(AddContactModule module) {
        return new AddContactModule_ProvideAddContactContractViewFactory(module);
    }

    /** Proxies {@link AddContactModule#provideAddContactContractView()}. */
    public static AddContactContract.View proxyProvideAddContactContractView(
            AddContactModule instance) {
        // Unlike get, this path applies no null check to the returned view.
        return instance.provideAddContactContractView();
    }
}
