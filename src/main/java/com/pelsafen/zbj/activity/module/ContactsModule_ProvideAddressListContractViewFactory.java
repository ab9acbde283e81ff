/*
 * Exposes ContactsModule's view, read through provideAddressListContractView, as a Factory: create
 * wraps the module, and get delegates on every call and throws on null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ContactsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ContactsModule.
 */
public final class ContactsModule_ProvideAddressListContractViewFactory implements Factory<ContactsContract.View> {
    private final ContactsModule module;

    public ContactsModule_ProvideAddressListContractViewFactory(ContactsModule module) {
        // Active only when assertions are enabled; a null module otherwise fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public ContactsContract.View get() {
        // checkNotNull throws NullPointerException with this message if the module's view is null.
        return Preconditions.checkNotNull(
                module.provideAddressListContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactsContract.View> create(ContactsModule module) {
        return new ContactsModule_ProvideAddressListContractViewFactory(module);
    }

    /** Proxies {@link ContactsModule#provideAddressListContractView()}. */
    public static ContactsContract.View proxyProvideAddressListContractView(
            ContactsModule instance) {
        // Calls the module directly and returns its view with no null check, unlike get.
        return instance.provideAddressListContractView();
    }
}
