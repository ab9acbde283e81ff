/*
 * Adapts OrderDetailModule to Dagger's Factory interface. get requests the module's view on every
 * call and throws on null. create wraps a module, and the static proxy calls it without the null
 * check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of OrderDetailModule.
 */
public final class OrderDetailModule_ProvideOrderDetailContractViewFactory implements Factory<OrderDetailContract.View> {
    private final OrderDetailModule module;

    public OrderDetailModule_ProvideOrderDetailContractViewFactory(OrderDetailModule module) {
        // Active only with assertions enabled, so a null module is normally stored here and fails
        // at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderDetailContract.View get() {
        return Preconditions.checkNotNull(
                module.provideOrderDetailContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
        return new OrderDetailModule_ProvideOrderDetailContractViewFactory(module);
    }

    /** Proxies {@link OrderDetailModule#provideOrderDetailContractView()}. */
    public static OrderDetailContract.View proxyProvideOrderDetailContractView(
            OrderDetailModule instance) {
        return instance.provideOrderDetailContractView();
    }
}
