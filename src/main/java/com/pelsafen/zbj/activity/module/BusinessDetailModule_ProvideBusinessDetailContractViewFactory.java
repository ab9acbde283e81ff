/*
 * Wraps BusinessDetailModule for on-demand lookup: create builds the Factory, and every get call
 * asks the module for its view and rejects null before returning it.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BusinessDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of BusinessDetailModule.
 */
public final class BusinessDetailModule_ProvideBusinessDetailContractViewFactory implements Factory<BusinessDetailContract.View> {
    private final BusinessDetailModule module;

    public BusinessDetailModule_ProvideBusinessDetailContractViewFactory(
            BusinessDetailModule module) {
        // Active only under -ea; without assertions a null module surfaces as a
        // NullPointerException in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public BusinessDetailContract.View get() {
        // Throws NullPointerException with this message if provideBusinessDetailContractView
        // returns null.
        return Preconditions.checkNotNull(
                module.provideBusinessDetailContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BusinessDetailContract.View> create(BusinessDetailModule module) {
        return new BusinessDetailModule_ProvideBusinessDetailContractViewFactory(module);
    }

    /** Proxies {@link BusinessDetailModule#provideBusinessDetailContractView()}. */
    public static BusinessDetailContract.View proxyProvideBusinessDetailContractView(
            BusinessDetailModule instance) {
        // Direct delegation with no null check, unlike get.
        return instance.provideBusinessDetailContractView();
    }
}
