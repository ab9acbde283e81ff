/*
 * Lets the injector obtain BusinessAssistantModule's view through a Factory: create wraps the
 * module, and each get re-reads the view from it and fails fast if it is null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BusinessAssistantContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of BusinessAssistantModule.
 */
public final class BusinessAssistantModule_ProvideBusinessAssistantContractViewFactory implements Factory<BusinessAssistantContract.View> {
    private final BusinessAssistantModule module;

    public BusinessAssistantModule_ProvideBusinessAssistantContractViewFactory(
            BusinessAssistantModule module) {
        // Runs only when the JVM has assertions enabled; otherwise a null module is not detected
        // until get dereferences it.
        assert module != null;
        this.module = module;
    }

    @Override
    public BusinessAssistantContract.View get() {
        // When the module returns null, checkNotNull throws NullPointerException with this message
        // instead of handing null to the caller.
        return Preconditions.checkNotNull(
                module.provideBusinessAssistantContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BusinessAssistantContract.View> create(BusinessAssistantModule module) {
        return new BusinessAssistantModule_ProvideBusinessAssistantContractViewFactory(module);
    }

    /** Proxies {@link BusinessAssistantModule#provideBusinessAssistantContractView()}. */
    public static BusinessAssistantContract.View proxyProvideBusinessAssistantContractView(
            BusinessAssistantModule instance) {
        // Skips the null check that get performs and returns the module's view unchanged.
        return instance.provideBusinessAssistantContractView();
    }
}
