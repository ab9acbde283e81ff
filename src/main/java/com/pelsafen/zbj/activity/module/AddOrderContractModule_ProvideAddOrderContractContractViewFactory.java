/*
 * Adapts AddOrderContractModule to the Factory interface so the view can be pulled on demand:
 * create wraps the module, and every get call delegates to it and rejects a null view.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddOrderContractContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of AddOrderContractModule.
 */
public final class AddOrderContractModule_ProvideAddOrderContractContractViewFactory implements Factory<AddOrderContractContract.View> {
    private final AddOrderContractModule module;

    public AddOrderContractModule_ProvideAddOrderContractContractViewFactory(
            AddOrderContractModule module) {
        // Only evaluated when assertions are enabled; otherwise a null module causes a
        // NullPointerException in get instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public AddOrderContractContract.View get() {
        // If the module returns null, checkNotNull throws NullPointerException carrying this
        // message rather than passing null on.
        return Preconditions.checkNotNull(
                module.provideAddOrderContractContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddOrderContractContract.View> create(AddOrderContractModule module) {
        return new AddOrderContractModule_ProvideAddOrderContractContractViewFactory(module);
    }

    /** Proxies {@link AddOrderContractModule#provideAddOrderContractContractView()}. */
    public static AddOrderContractContract.View proxyProvideAddOrderContractContractView(
            AddOrderContractModule instance) {
        // Returns whatever the module holds, null included, since no check is applied here.
        return instance.provideAddOrderContractContractView();
    }
}
