/*
 * Keeps one module and, in get(), requests the view from it each time, stopping a null view with
 * an exception before injection.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.PersonalInformationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of PersonalInformationModule.
 */
public final class PersonalInformationModule_ProvidePersonalInformationContractViewFactory implements Factory<PersonalInformationContract.View> {
    private final PersonalInformationModule module;

    public PersonalInformationModule_ProvidePersonalInformationContractViewFactory(
            PersonalInformationModule module) {
        // Checked only when assertions are enabled; otherwise a null module is kept and the first
        // get() fails.
        assert module != null;
        this.module = module;
    }

    @Override
    public PersonalInformationContract.View get() {
        // No caching: each call reads the module again, and a null result throws
        // NullPointerException with the message given here.
        return Preconditions.checkNotNull(
                module.providePersonalInformationContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static way to build the factory for a given module.
     */
    public static Factory<PersonalInformationContract.View> create(PersonalInformationModule module) {
        return new PersonalInformationModule_ProvidePersonalInformationContractViewFactory(module);
    }

    /** Proxies {@link PersonalInformationModule#providePersonalInformationContractView()}. */
    public static PersonalInformationContract.View proxyProvidePersonalInformationContractView(
            PersonalInformationModule instance) {
        // Returns the module's view as is, without get()'s null check.
        return instance.providePersonalInformationContractView();
    }
}
