/*
 * Exposes OrderContractModule through Dagger's Factory interface. get queries the module on each
 * call and throws if the view is null. create wraps a module, and the static proxy reads it
 * directly without that check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.OrderContractContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of OrderContractModule.
 */
public final class OrderContractModule_ProvideOrderContractContractViewFactory implements Factory<OrderContractContract.View> {
    private final OrderContractModule module;

    public OrderContractModule_ProvideOrderContractContractViewFactory(OrderContractModule module) {
        // This runs only when assertions are enabled; otherwise a null module is kept and the
        // first get fails.
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderContractContract.View get() {
        return Preconditions.checkNotNull(
                module.provideOrderContractContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderContractContract.View> create(OrderContractModule module) {
        return new OrderContractModule_ProvideOrderContractContractViewFactory(module);
    }

    /** Proxies {@link OrderContractModule#provideOrderContractContractView()}. */
    public static OrderContractContract.View proxyProvideOrderContractContractView(
            OrderContractModule instance) {
        return instance.provideOrderContractContractView();
    }
}
