/*
 * Dagger members injector that fills EditCustomerActivity's editCustomerPresenter field from a
 * Provider. A component gets it via create and calls injectMembers, which rejects a null activity.
 * The static injectEditCustomerPresenter assigns the field without that check.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.EditCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCustomerActivity_MembersInjector implements MembersInjector<EditCustomerActivity> {
    private final Provider<EditCustomerPresenter> editCustomerPresenterProvider;

    public EditCustomerActivity_MembersInjector(Provider<EditCustomerPresenter> editCustomerPresenterProvider) {
        // This is evaluated only when assertions are enabled. If they are off, a null provider is
        // stored and fails at the first get().
        assert editCustomerPresenterProvider != null;
        this.editCustomerPresenterProvider = editCustomerPresenterProvider;
    }

    public static MembersInjector<EditCustomerActivity> create(Provider<EditCustomerPresenter> editCustomerPresenterProvider) {
        return new EditCustomerActivity_MembersInjector(editCustomerPresenterProvider);
    }

    public void injectMembers(EditCustomerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks the provider again. Whether presenters are shared depends on its
            // binding.
            instance.editCustomerPresenter = this.editCustomerPresenterProvider.get();
        }
    }

    public static void injectEditCustomerPresenter(EditCustomerActivity instance, Provider<EditCustomerPresenter> editCustomerPresenterProvider) {
        instance.editCustomerPresenter = editCustomerPresenterProvider.get();
    }
}
