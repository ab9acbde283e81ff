/*
 * Dagger members injector that assigns EditOrderContractActivity's presenter field from a
 * Provider. injectMembers throws on a null activity, and the static injectPresenter performs the
 * bare assignment.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.EditOrderContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditOrderContractActivity_MembersInjector implements MembersInjector<EditOrderContractActivity> {
    private final Provider<EditOrderContractPresenter> presenterProvider;

    public EditOrderContractActivity_MembersInjector(Provider<EditOrderContractPresenter> presenterProvider) {
        // This is checked only when assertions are enabled. Otherwise a null provider is kept and
        // fails at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditOrderContractActivity> create(Provider<EditOrderContractPresenter> presenterProvider) {
        return new EditOrderContractActivity_MembersInjector(presenterProvider);
    }

    public void injectMembers(EditOrderContractActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is queried on each injection, so whether a presenter is reused follows
            // its binding.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(EditOrderContractActivity instance, Provider<EditOrderContractPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
