/*
 * Adapts BusinessStageModule to the Factory interface: create wraps the module, and each get call
 * delegates to it and refuses to return a null view.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BusinessStageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of BusinessStageModule.
 */
public final class BusinessStageModule_ProvideBusinessStageContractViewFactory implements Factory<BusinessStageContract.View> {
    private final BusinessStageModule module;

    public BusinessStageModule_ProvideBusinessStageContractViewFactory(BusinessStageModule module) {
        // Evaluated only when assertions are on; otherwise a null module causes a
        // NullPointerException inside get.
        assert module != null;
        this.module = module;
    }

    @Override
    public BusinessStageContract.View get() {
        // checkNotNull throws NullPointerException with this message when the module's view is
        // null.
        return Preconditions.checkNotNull(
                module.provideBusinessStageContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BusinessStageContract.View> create(BusinessStageModule module) {
        return new BusinessStageModule_ProvideBusinessStageContractViewFactory(module);
    }

    /** Proxies {@link BusinessStageModule#provideBusinessStageContractView()}. */
    public static BusinessStageContract.View proxyProvideBusinessStageContractView(
            BusinessStageModule instance) {
        // Bypasses get's null check and returns the view exactly as the module holds it.
        return instance.provideBusinessStageContractView();
    }
}
