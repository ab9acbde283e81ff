/*
 * Dagger Factory for WinBusinessPresenter. Each get() draws a Context and a view from the stored
 * providers and returns a new presenter. create pairs two providers into a factory.
 * newWinBusinessPresenter calls the package-private constructor with values the caller already
 * has, skipping the providers.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.WinBusinessContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinBusinessPresenter_Factory implements Factory<WinBusinessPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WinBusinessContract.View> viewProvider;

  public WinBusinessPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<WinBusinessContract.View> viewProvider) {
    // Java assertions are off unless enabled, so these null checks do not run by default.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WinBusinessPresenter get() {
    return new WinBusinessPresenter(
        contextProvider.get(), viewProvider.get());
  }

  public static Factory<WinBusinessPresenter> create(
      Provider<Context> contextProvider,
      Provider<WinBusinessContract.View> viewProvider) {
    return new WinBusinessPresenter_Factory(contextProvider, viewProvider);
  }

  public static WinBusinessPresenter newWinBusinessPresenter(Context context, WinBusinessContract.View winView) {
    return new WinBusinessPresenter(context, winView);
  }
}
