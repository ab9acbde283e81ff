/*
 * Dagger injector that copies one SharerPresenter from its provider into SharerActivity's
 * package-visible field, either through injectMembers or through the static injectSharerPresenter.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.SharerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharerActivity_MembersInjector implements MembersInjector<SharerActivity> {
  private final Provider<SharerPresenter> sharerPresenterProvider;

  public SharerActivity_MembersInjector(Provider<SharerPresenter> sharerPresenterProvider) {
    assert sharerPresenterProvider != null;
    this.sharerPresenterProvider = sharerPresenterProvider;
  }

  public static MembersInjector<SharerActivity> create(
      Provider<SharerPresenter> sharerPresenterProvider) {
    return new SharerActivity_MembersInjector(sharerPresenterProvider);
  }

  @Override
  public void injectMembers(SharerActivity instance) {
    // Fails fast with a named NullPointerException, so the provider is never asked for a presenter
    // when there is no activity to receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharerPresenter = sharerPresenterProvider.get();
  }

  public static void injectSharerPresenter(
      SharerActivity instance, Provider<SharerPresenter> sharerPresenterProvider) {
    // No null check here, so a null instance throws at the assignment.
    instance.sharerPresenter = sharerPresenterProvider.get();
  }
}
