/*
 * Dagger Factory that builds ChangePasswordPresenter objects from a Context provider and a view
 * provider. get() reads both providers on every call and passes the values to the constructor, so
 * each call gives a separate presenter. The static create() and newChangePasswordPresenter give
 * provider-based and instance-based entry points.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ChangePasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ChangePasswordContract.View> viewProvider;

  public ChangePasswordPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ChangePasswordContract.View> viewProvider) {
    // These null checks take effect only with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    return new ChangePasswordPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ChangePasswordPresenter> create(
      Provider<Context> contextProvider,
      Provider<ChangePasswordContract.View> viewProvider) {
    return new ChangePasswordPresenter_Factory(contextProvider, viewProvider);
  }

  /**
   * Builds the presenter from given instances, with no providers involved.
   */
  public static ChangePasswordPresenter newChangePasswordPresenter(
      Context context,
      ChangePasswordContract.View cpView) {
    return new ChangePasswordPresenter(context, cpView);
  }
}
