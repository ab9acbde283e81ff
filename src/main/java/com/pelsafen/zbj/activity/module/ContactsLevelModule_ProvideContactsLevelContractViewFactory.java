/*
 * Lets the injector obtain ContactsLevelModule's view through a Factory: create wraps the module,
 * and each get call re-reads the view and throws if it is null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ContactsLevelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of ContactsLevelModule.
 */
public final class ContactsLevelModule_ProvideContactsLevelContractViewFactory implements Factory<ContactsLevelContract.View> {
    private final ContactsLevelModule module;

    public ContactsLevelModule_ProvideContactsLevelContractViewFactory(ContactsLevelModule module) {
        // Only checked under -ea; with assertions off a null module fails inside get.
        assert module != null;
        this.module = module;
    }

    @Override
    public ContactsLevelContract.View get() {
        // A null result from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideContactsLevelContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactsLevelContract.View> create(ContactsLevelModule module) {
        return new ContactsLevelModule_ProvideContactsLevelContractViewFactory(module);
    }

    /** Proxies {@link ContactsLevelModule#provideContactsLevelContractView()}. */
    public static ContactsLevelContract.View proxyProvideContactsLevelContractView(
            ContactsLevelModule instance) {
        // Delegates straight to the module and returns its view without any null check.
        return instance.provideContactsLevelContractView();
    }
}
