/*
 * Dagger Factory for SimpleContactPresenter that stores a Context provider and a view provider.
 * Each get() pulls one value from each and constructs a new presenter. The static create wraps the
 * providers in a factory. newSimpleContactPresenter calls the package-private constructor directly
 * with values the caller already has.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.SimpleContactContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleContactPresenter_Factory implements Factory<SimpleContactPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SimpleContactContract.View> viewProvider;

  public SimpleContactPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SimpleContactContract.View> viewProvider) {
    // Java assertions are normally disabled at runtime, so these two null checks run only when
    // they are switched on.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SimpleContactPresenter get() {
    return new SimpleContactPresenter(
        contextProvider.get(), viewProvider.get());
  }

  public static Factory<SimpleContactPresenter> create(
      Provider<Context> contextProvider,
      Provider<SimpleContactContract.View> viewProvider) {
    return new SimpleContactPresenter_Factory(contextProvider, viewProvider);
  }

  public static SimpleContactPresenter newSimpleContactPresenter(Context context, SimpleContactContract.View scView) {
    return new SimpleContactPresenter(context, scView);
  }
}
