/*
 * Dagger Factory for CanViewDailyPresenter that holds a Context provider and a view provider.
 * get() pulls one value from each and calls the presenter constructor, so each get() builds a new
 * presenter. create() wraps the two providers, and newCanViewDailyPresenter builds a presenter
 * straight from instances.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.CanViewDailyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanViewDailyPresenter_Factory implements Factory<CanViewDailyPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<CanViewDailyContract.View> viewProvider;

  public CanViewDailyPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<CanViewDailyContract.View> viewProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is kept
    // and fails later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CanViewDailyPresenter get() {
    return new CanViewDailyPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<CanViewDailyPresenter> create(
      Provider<Context> contextProvider,
      Provider<CanViewDailyContract.View> viewProvider) {
    return new CanViewDailyPresenter_Factory(contextProvider, viewProvider);
  }

  /**
   * Skips the providers, for callers that already hold the context and the view.
   */
  public static CanViewDailyPresenter newCanViewDailyPresenter(
      Context context,
      CanViewDailyContract.View mdView) {
    return new CanViewDailyPresenter(context, mdView);
  }
}
