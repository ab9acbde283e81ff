/*
 * Holds one module and, on each get(), asks it for the view, rejecting a null result before Dagger
 * can inject it.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.OrderStopDeleteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of OrderStopDeleteModule.
 */
public final class OrderStopDeleteModule_ProvideOrderStopDeleteContractViewFactory implements Factory<OrderStopDeleteContract.View> {
    private final OrderStopDeleteModule module;

    public OrderStopDeleteModule_ProvideOrderStopDeleteContractViewFactory(
            OrderStopDeleteModule module) {
        // Runs only when the JVM has assertions enabled; otherwise a null module fails at the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderStopDeleteContract.View get() {
        // There is no caching, so each call reads the module's view again; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideOrderStopDeleteContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderStopDeleteContract.View> create(OrderStopDeleteModule module) {
        return new OrderStopDeleteModule_ProvideOrderStopDeleteContractViewFactory(module);
    }

    /** Proxies {@link OrderStopDeleteModule#provideOrderStopDeleteContractView()}. */
    public static OrderStopDeleteContract.View proxyProvideOrderStopDeleteContractView(
            OrderStopDeleteModule instance) {
        // Unlike get(), returns the module's result without the null check.
        return instance.provideOrderStopDeleteContractView();
    }
}
