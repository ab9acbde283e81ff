/*
 * Builds OutworkPresenter objects for dependency injection. The factory keeps one Provider for the
 * Context and one for the view, and each get() asks both providers again and passes their values
 * to the presenter constructor. create() wraps two providers in a new factory;
 * newOutworkPresenter() skips the providers and calls the constructor with values already in hand.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.OutworkContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutworkPresenter_Factory implements Factory<OutworkPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<OutworkContract.View> viewProvider;

  public OutworkPresenter_Factory(
      Provider<Context> contextProvider, Provider<OutworkContract.View> viewProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the first get() throws a NullPointerException.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OutworkPresenter get() {
    // Nothing is cached: every call builds a new presenter, so keeping one instance is up to
    // whoever calls get().
    return new OutworkPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<OutworkPresenter> create(
      Provider<Context> contextProvider, Provider<OutworkContract.View> viewProvider) {
    return new OutworkPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies {@link OutworkPresenter#OutworkPresenter(Context, OutworkContract.View)}. */
  public static OutworkPresenter newOutworkPresenter(
      Context context, OutworkContract.View view) {
    return new OutworkPresenter(context, view);
  }
}
