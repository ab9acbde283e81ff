/*
 * Dagger factory for DataBackupsPresenter. It creates a new presenter from its two providers on
 * each get() call, or directly from values through the static helper.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.DataBackupsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBackupsPresenter_Factory implements Factory<DataBackupsPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<DataBackupsContract.View> viewProvider;

    public DataBackupsPresenter_Factory(
            Provider<Context> contextProvider, Provider<DataBackupsContract.View> viewProvider) {
        // Evaluated only with Java assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException when get() runs.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public DataBackupsPresenter get() {
        // No instance is kept here, so every call produces a new presenter from the providers'
        // current values.
        return new DataBackupsPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<DataBackupsPresenter> create(
            Provider<Context> contextProvider, Provider<DataBackupsContract.View> viewProvider) {
        return new DataBackupsPresenter_Factory(contextProvider, viewProvider);
    }

    /**
     * Direct construction path that needs no providers.
     */
    public static DataBackupsPresenter newDataBackupsPresenter(
            Context context, DataBackupsContract.View backupsView) {
        return new DataBackupsPresenter(context, backupsView);
    }
}
