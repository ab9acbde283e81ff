/*
 * Wraps SimpleContactModule as a Factory. Each get() re-reads the module's view and throws on
 * null. The static proxy offers the same call with no check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.SimpleContactContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of SimpleContactModule.
 */
public final class SimpleContactModule_ProvideSimpleContactContractViewFactory implements Factory<SimpleContactContract.View> {
    private final SimpleContactModule module;

    public SimpleContactModule_ProvideSimpleContactContractViewFactory(SimpleContactModule module) {
        // The assert is only evaluated with assertions enabled. Otherwise a null module is stored,
        // and get() later throws a NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public SimpleContactContract.View get() {
        // Because the provider is not @Nullable, a null view is rejected with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideSimpleContactContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SimpleContactContract.View> create(SimpleContactModule module) {
        return new SimpleContactModule_ProvideSimpleContactContractViewFactory(module);
    }

    /** Proxies {@link SimpleContactModule#provideSimpleContactContractView()}. */
    public static SimpleContactContract.View proxyProvideSimpleContactContractView(
            SimpleContactModule instance) {
        // Returns whatever the module gives, null included, without the check done in get().
        return instance.provideSimpleContactContractView();
    }
}
