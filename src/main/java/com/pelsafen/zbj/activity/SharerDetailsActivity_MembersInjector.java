/*
 * Assigns SharerDetailsActivity's presenter for Dagger from a stored provider. injectMembers
 * guards against a null activity, and the static injectSharerDetailsPresenter repeats the
 * assignment with a provider chosen by the caller.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.SharerDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharerDetailsActivity_MembersInjector implements MembersInjector<SharerDetailsActivity> {
  private final Provider<SharerDetailsPresenter> sharerDetailsPresenterProvider;

  public SharerDetailsActivity_MembersInjector(
      Provider<SharerDetailsPresenter> sharerDetailsPresenterProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider is stored and fails on
    // the first get().
    assert sharerDetailsPresenterProvider != null;
    this.sharerDetailsPresenterProvider = sharerDetailsPresenterProvider;
  }

  public static MembersInjector<SharerDetailsActivity> create(
      Provider<SharerDetailsPresenter> sharerDetailsPresenterProvider) {
    return new SharerDetailsActivity_MembersInjector(sharerDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(SharerDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once and overwrites whatever presenter the field held.
    instance.sharerDetailsPresenter = sharerDetailsPresenterProvider.get();
  }

  public static void injectSharerDetailsPresenter(
      SharerDetailsActivity instance,
      Provider<SharerDetailsPresenter> sharerDetailsPresenterProvider) {
    // Without injectMembers' explicit check, a null instance fails here at the assignment.
    instance.sharerDetailsPresenter = sharerDetailsPresenterProvider.get();
  }
}
