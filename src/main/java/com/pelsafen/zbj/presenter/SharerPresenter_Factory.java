/*
 * Dagger Factory that returns a new SharerPresenter on each get(), built from one value of the
 * stored Context provider and one of the view provider. create wraps a pair of providers in a
 * factory. newSharerPresenter calls the package-private constructor directly for callers that
 * already hold both values.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.SharerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharerPresenter_Factory implements Factory<SharerPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SharerContract.View> viewProvider;

  public SharerPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SharerContract.View> viewProvider) {
    // Java assertions are normally off at runtime, so these null checks take effect only when
    // assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SharerPresenter get() {
    return new SharerPresenter(
        contextProvider.get(), viewProvider.get());
  }

  public static Factory<SharerPresenter> create(
      Provider<Context> contextProvider,
      Provider<SharerContract.View> viewProvider) {
    return new SharerPresenter_Factory(contextProvider, viewProvider);
  }

  public static SharerPresenter newSharerPresenter(Context context, SharerContract.View sharerView) {
    return new SharerPresenter(context, sharerView);
  }
}
