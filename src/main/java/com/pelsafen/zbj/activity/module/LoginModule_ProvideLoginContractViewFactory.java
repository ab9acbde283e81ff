/*
 * Wraps LoginModule in Dagger's Factory interface. get fetches the module's view on each call and
 * throws when it is null. create builds the wrapper, and the static proxy calls the module without
 * the check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of LoginModule.
 */
public final class LoginModule_ProvideLoginContractViewFactory implements Factory<LoginContract.View> {
    private final LoginModule module;

    public LoginModule_ProvideLoginContractViewFactory(LoginModule module) {
        // Enforced only when assertions are enabled; otherwise a null module is kept here and the
        // first get throws.
        assert module != null;
        this.module = module;
    }

    @Override
    public LoginContract.View get() {
        return Preconditions.checkNotNull(
                module.provideLoginContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginContract.View> create(LoginModule module) {
        return new LoginModule_ProvideLoginContractViewFactory(module);
    }

    /** Proxies {@link LoginModule#provideLoginContractView()}. */
    public static LoginContract.View proxyProvideLoginContractView(
            LoginModule instance) {
        return instance.provideLoginContractView();
    }
}
