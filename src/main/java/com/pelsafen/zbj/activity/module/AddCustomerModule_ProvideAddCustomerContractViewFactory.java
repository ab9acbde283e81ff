/*
 * Lets the injector obtain AddCustomerModule's view through a Factory: create wraps the module,
 * and each get call re-reads the module's view and fails fast on null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddCustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of AddCustomerModule.
 */
public final class AddCustomerModule_ProvideAddCustomerContractViewFactory implements Factory<AddCustomerContract.View> {
    private final AddCustomerModule module;

    public AddCustomerModule_ProvideAddCustomerContractViewFactory(AddCustomerModule module) {
        // Runs only under -ea; without assertions a null module goes unnoticed until get
        // dereferences it.
        assert module != null;
        this.module = module;
    }

    @Override
    public AddCustomerContract.View get() {
        // Throws NullPointerException with the given message if provideAddCustomerContractView
        // returns null.
        return Preconditions.checkNotNull(
                module.provideAddCustomerContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddCustomerContract.View> create(AddCustomerModule module) {
        return new AddCustomerModule_ProvideAddCustomerContractViewFactory(module);
    }

    /** Proxies {@link AddCustomerModule#provideAddCustomerContractView()}. */
    public static AddCustomerContract.View proxyProvideAddCustomerContractView(
            AddCustomerModule instance) {
        // Calls the module directly, skipping the null check that get performs.
        return instance.provideAddCustomerContractView();
    }
}
