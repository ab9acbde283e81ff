/*
 * Wraps one module and, whenever get() is called, fetches the view from it, failing fast on null
 * so injection never receives one.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.PublicCustomerDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of PublicCustomerDetailModule.
 */
public final class PublicCustomerDetailModule_ProvidePublicCustomerDetailContractViewFactory implements Factory<PublicCustomerDetailContract.View> {
    private final PublicCustomerDetailModule module;

    public PublicCustomerDetailModule_ProvidePublicCustomerDetailContractViewFactory(
            PublicCustomerDetailModule module) {
        // Only takes effect with assertions enabled; otherwise a null module is stored and the
        // first get() throws.
        assert module != null;
        this.module = module;
    }

    @Override
    public PublicCustomerDetailContract.View get() {
        // Each call asks the module again with nothing cached; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePublicCustomerDetailContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor helper that binds the factory to the given module.
     */
    public static Factory<PublicCustomerDetailContract.View> create(PublicCustomerDetailModule module) {
        return new PublicCustomerDetailModule_ProvidePublicCustomerDetailContractViewFactory(module);
    }

    /** Proxies {@link PublicCustomerDetailModule#providePublicCustomerDetailContractView()}. */
    public static PublicCustomerDetailContract.View proxyProvidePublicCustomerDetailContractView(
            PublicCustomerDetailModule instance) {
        // Passes the module's result through directly, skipping get()'s null check.
        return instance.providePublicCustomerDetailContractView();
    }
}
