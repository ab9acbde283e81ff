/*
 * Supplies HeadPresenter instances through Dagger's Factory interface. get builds a new presenter
 * from the current values of the Context and view providers, create wraps the two providers, and
 * newHeadPresenter builds one directly from plain arguments.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.HeadContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadPresenter_Factory implements Factory<HeadPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<HeadContract.View> viewProvider;

  public HeadPresenter_Factory(
          Provider<Context> contextProvider, Provider<HeadContract.View> viewProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // first noticed as an exception inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HeadPresenter get() {
    // Each call asks both providers again and constructs a new presenter, whose constructor
    // registers it with that view.
    return new HeadPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<HeadPresenter> create(
          Provider<Context> contextProvider, Provider<HeadContract.View> viewProvider) {
    return new HeadPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies {@link HeadPresenter#HeadPresenter(Context, HeadContract.View)}. */
  public static HeadPresenter newHeadPresenter(Context context, HeadContract.View view) {
    return new HeadPresenter(context, view);
  }
}
