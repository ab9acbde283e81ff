/*
 * Exposes DataBackupsModule through Dagger's Factory interface. get asks the module for its view
 * each time and throws on null. create wraps a module, and the static proxy calls the module
 * without that check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.DataBackupsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of DataBackupsModule.
 */
public final class DataBackupsModule_ProvideDataBackupsContractViewFactory implements Factory<DataBackupsContract.View> {
    private final DataBackupsModule module;

    public DataBackupsModule_ProvideDataBackupsContractViewFactory(DataBackupsModule module) {
        // Checked only with assertions enabled, so a null module is otherwise stored here and
        // fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public DataBackupsContract.View get() {
        return Preconditions.checkNotNull(
                module.provideDataBackupsContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataBackupsContract.View> create(DataBackupsModule module) {
        return new DataBackupsModule_ProvideDataBackupsContractViewFactory(module);
    }

    /** Proxies {@link DataBackupsModule#provideDataBackupsContractView()}. */
    public static DataBackupsContract.View proxyProvideDataBackupsContractView(
            DataBackupsModule instance) {
        return instance.provideDataBackupsContractView();
    }
}
