/*
 * Wraps a single module and, through get(), pulls the view from it on demand, turning a null view
 * into an immediate failure instead of passing it on to injection.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.PerformanceTargetSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of PerformanceTargetSettingModule.
 */
public final class PerformanceTargetSettingModule_ProvidePerformanceTargetSettingContractViewFactory implements Factory<PerformanceTargetSettingContract.View> {
    private final PerformanceTargetSettingModule module;

    public PerformanceTargetSettingModule_ProvidePerformanceTargetSettingContractViewFactory(
            PerformanceTargetSettingModule module) {
        // Only evaluated when the JVM runs with assertions on; without them a null module is
        // stored and the first get() throws instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public PerformanceTargetSettingContract.View get() {
        // Asks the module afresh on every call with no caching, so it reflects the field's current
        // value; null throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePerformanceTargetSettingContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that builds the factory around the given module.
     */
    public static Factory<PerformanceTargetSettingContract.View> create(PerformanceTargetSettingModule module) {
        return new PerformanceTargetSettingModule_ProvidePerformanceTargetSettingContractViewFactory(module);
    }

    /** Proxies {@link PerformanceTargetSettingModule#providePerformanceTargetSettingContractView()}. */
    public static PerformanceTargetSettingContract.View proxyProvidePerformanceTargetSettingContractView(
            PerformanceTargetSettingModule instance) {
        // Calls the module directly, so a null view comes back unchecked, unlike get().
        return instance.providePerformanceTargetSettingContractView();
    }
}
