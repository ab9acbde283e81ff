/*
 * Dagger members injector that fills EditBusinessActivity's presenter field from a Provider.
 * injectMembers rejects a null activity, while the static injectPresenter assigns directly without
 * that check.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.EditBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBusinessActivity_MembersInjector implements MembersInjector<EditBusinessActivity> {
    private final Provider<EditBusinessPresenter> presenterProvider;

    public EditBusinessActivity_MembersInjector(Provider<EditBusinessPresenter> presenterProvider) {
        // This is enforced only when assertions are enabled. Otherwise a null provider surfaces as
        // an exception at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditBusinessActivity> create(Provider<EditBusinessPresenter> presenterProvider) {
        return new EditBusinessActivity_MembersInjector(presenterProvider);
    }

    public void injectMembers(EditBusinessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh get() is made on each call, so scoping depends on the provider's binding.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(EditBusinessActivity instance, Provider<EditBusinessPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
