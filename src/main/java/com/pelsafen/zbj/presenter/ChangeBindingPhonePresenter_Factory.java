/*
 * Dagger Factory for ChangeBindingPhonePresenter. get() takes a Context and a view from its
 * providers and builds a new presenter each time. create() wraps the providers in a factory, and
 * newChangeBindingPhonePresenter builds a presenter from instances without them.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ChangeBindingPhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeBindingPhonePresenter_Factory implements Factory<ChangeBindingPhonePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ChangeBindingPhoneContract.View> viewProvider;

  public ChangeBindingPhonePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ChangeBindingPhoneContract.View> viewProvider) {
    // These asserts guard only when assertions are enabled. Without them, a null provider shows up
    // later as a failure in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChangeBindingPhonePresenter get() {
    return new ChangeBindingPhonePresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ChangeBindingPhonePresenter> create(
      Provider<Context> contextProvider,
      Provider<ChangeBindingPhoneContract.View> viewProvider) {
    return new ChangeBindingPhonePresenter_Factory(contextProvider, viewProvider);
  }

  /**
   * A direct path for callers that already hold a Context and a view.
   */
  public static ChangeBindingPhonePresenter newChangeBindingPhonePresenter(
      Context context,
      ChangeBindingPhoneContract.View cbpView) {
    return new ChangeBindingPhonePresenter(context, cbpView);
  }
}
