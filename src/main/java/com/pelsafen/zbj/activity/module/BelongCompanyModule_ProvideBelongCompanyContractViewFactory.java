/*
 * Wraps BelongCompanyModule so the injector can pull its view through a Factory: create builds the
 * wrapper, and each get call delegates to the module and refuses a null result.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BelongCompanyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of BelongCompanyModule.
 */
public final class BelongCompanyModule_ProvideBelongCompanyContractViewFactory implements Factory<BelongCompanyContract.View> {
    private final BelongCompanyModule module;

    public BelongCompanyModule_ProvideBelongCompanyContractViewFactory(BelongCompanyModule module) {
        // Evaluated only under -ea; with assertions off a null module leads to a
        // NullPointerException in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public BelongCompanyContract.View get() {
        // Throws NullPointerException with this message if the module's provider method yields
        // null.
        return Preconditions.checkNotNull(
                module.provideBelongCompanyContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BelongCompanyContract.View> create(BelongCompanyModule module) {
        return new BelongCompanyModule_ProvideBelongCompanyContractViewFactory(module);
    }

    /** Proxies {@link BelongCompanyModule#provideBelongCompanyContractView()}. */
    public static BelongCompanyContract.View proxyProvideBelongCompanyContractView(
            BelongCompanyModule instance) {
        // Returns the module's view straight through, without the null check get applies.
        return instance.provideBelongCompanyContractView();
    }
}
