package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.SharerDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SharerDetailsPresenter instances for Dagger from a context provider and a view provider.
 * Each get() constructs a new presenter from the values those providers return.
 */
public final class SharerDetailsPresenter_Factory implements Factory<SharerDetailsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SharerDetailsContract.View> viewProvider;

  public SharerDetailsPresenter_Factory(
      Provider<Context> contextProvider, Provider<SharerDetailsContract.View> viewProvider) {
    // These checks only run with assertions enabled; otherwise a null provider fails later, when
    // get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SharerDetailsPresenter get() {
    // Each call builds a fresh presenter, which registers itself with the supplied view.
    return new SharerDetailsPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<SharerDetailsPresenter> create(
      Provider<Context> contextProvider, Provider<SharerDetailsContract.View> viewProvider) {
    return new SharerDetailsPresenter_Factory(contextProvider, viewProvider);
  }

  public static SharerDetailsPresenter newSharerDetailsPresenter(
      Context context, SharerDetailsContract.View view) {
    // Builds directly from ready values, without going through the providers.
    return new SharerDetailsPresenter(context, view);
  }
}
