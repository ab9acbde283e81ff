/*
 * Adapts ContactDetailModule to a Factory: create wraps the module, and every get call asks it for
 * the view and refuses to return null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ContactDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ContactDetailModule.
 */
public final class ContactDetailModule_ProvideContactDetailContractViewFactory implements Factory<ContactDetailContract.View> {
    private final ContactDetailModule module;

    public ContactDetailModule_ProvideContactDetailContractViewFactory(ContactDetailModule module) {
        // Evaluated only when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public ContactDetailContract.View get() {
        // checkNotNull throws NullPointerException carrying this message when the module's view is
        // null.
        return Preconditions.checkNotNull(
                module.provideContactDetailContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactDetailContract.View> create(ContactDetailModule module) {
        return new ContactDetailModule_ProvideContactDetailContractViewFactory(module);
    }

    /** Proxies {@link ContactDetailModule#provideContactDetailContractView()}. */
    public static ContactDetailContract.View proxyProvideContactDetailContractView(
            ContactDetailModule instance) {
        // Returns the module's view directly, skipping the null check made in get.
        return instance.provideContactDetailContractView();
    }
}
