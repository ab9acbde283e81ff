/*
 * Dagger members injector that assigns EditContactActivity's presenter field from a Provider.
 * injectMembers checks the instance for null first, while the static injectPresenter assigns
 * without checking.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.EditContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditContactActivity_MembersInjector implements MembersInjector<EditContactActivity> {
    private final Provider<EditContactPresenter> presenterProvider;

    public EditContactActivity_MembersInjector(Provider<EditContactPresenter> presenterProvider) {
        // This only takes effect with assertions enabled. Otherwise a null provider fails later at
        // get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditContactActivity> create(Provider<EditContactPresenter> presenterProvider) {
        return new EditContactActivity_MembersInjector(presenterProvider);
    }

    public void injectMembers(EditContactActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called per injection, and the provider's binding decides whether the
            // presenter is new or shared.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(EditContactActivity instance, Provider<EditContactPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
