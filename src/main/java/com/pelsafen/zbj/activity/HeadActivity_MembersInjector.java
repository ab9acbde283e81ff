/*
 * Dagger members injector that fills HeadActivity's headPresenter field from a Provider.
 * injectMembers rejects null, while the static injectHeadPresenter assigns without checking.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.HeadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadActivity_MembersInjector implements MembersInjector<HeadActivity> {
    private final Provider<HeadPresenter> headPresenterProvider;

    public HeadActivity_MembersInjector(Provider<HeadPresenter> headPresenterProvider) {
        // This applies only with assertions enabled. Otherwise a null provider fails at get().
        assert headPresenterProvider != null;
        this.headPresenterProvider = headPresenterProvider;
    }

    public static MembersInjector<HeadActivity> create(Provider<HeadPresenter> headPresenterProvider) {
        return new HeadActivity_MembersInjector(headPresenterProvider);
    }

    public void injectMembers(HeadActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() runs once per injection, and the provider's binding decides whether presenters
            // are shared.
            instance.headPresenter = this.headPresenterProvider.get();
        }
    }

    public static void injectHeadPresenter(HeadActivity instance, Provider<HeadPresenter> headPresenterProvider) {
        instance.headPresenter = headPresenterProvider.get();
    }
}
