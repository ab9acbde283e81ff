/*
 * Adapts MyDailyModule to Dagger's Factory interface. get fetches the module's view every time and
 * throws when it is null. create wraps a module, and the static proxy calls the module directly
 * with no null check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.MyDailyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of MyDailyModule.
 */
public final class MyDailyModule_ProvideMyDailyContractViewFactory implements Factory<MyDailyContract.View> {
    private final MyDailyModule module;

    public MyDailyModule_ProvideMyDailyContractViewFactory(MyDailyModule module) {
        // Enforced only when assertions are enabled; otherwise a null module is stored and the
        // first get fails.
        assert module != null;
        this.module = module;
    }

    @Override
    public MyDailyContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMyDailyContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyDailyContract.View> create(MyDailyModule module) {
        return new MyDailyModule_ProvideMyDailyContractViewFactory(module);
    }

    /** Proxies {@link MyDailyModule#provideMyDailyContractView()}. */
    public static MyDailyContract.View proxyProvideMyDailyContractView(
            MyDailyModule instance) {
        return instance.provideMyDailyContractView();
    }
}
