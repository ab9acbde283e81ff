/*
 * Dagger members injector that assigns DataBackupsActivity's presenter field from a Provider. A
 * component gets it via create and calls injectMembers once per activity instance. The static
 * injectDataBackupsPresenter does the same assignment with a caller-supplied provider and skips
 * the null check.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.DataBackupsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataBackupsActivity_MembersInjector implements MembersInjector<DataBackupsActivity> {
    private final Provider<DataBackupsPresenter> dataBackupsPresenterProvider;

    public DataBackupsActivity_MembersInjector(Provider<DataBackupsPresenter> dataBackupsPresenterProvider) {
        // This guard applies only when assertions are enabled. Without them, a null provider is
        // accepted here and fails at the first get().
        assert dataBackupsPresenterProvider != null;
        this.dataBackupsPresenterProvider = dataBackupsPresenterProvider;
    }

    public static MembersInjector<DataBackupsActivity> create(Provider<DataBackupsPresenter> dataBackupsPresenterProvider) {
        return new DataBackupsActivity_MembersInjector(dataBackupsPresenterProvider);
    }

    public void injectMembers(DataBackupsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on each injection, so sharing of the presenter is decided by the
            // provider's binding.
            instance.dataBackupsPresenter = this.dataBackupsPresenterProvider.get();
        }
    }

    public static void injectDataBackupsPresenter(DataBackupsActivity instance, Provider<DataBackupsPresenter> dataBackupsPresenterProvider) {
        instance.dataBackupsPresenter = dataBackupsPresenterProvider.get();
    }
}
