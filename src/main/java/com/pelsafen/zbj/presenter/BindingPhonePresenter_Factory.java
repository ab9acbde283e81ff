/*
 * Builds BindingPhonePresenter instances for dependency injection: it holds providers for the
 * Context and the phone-binding view, and each get() pulls one value from each and passes both to
 * the presenter's constructor.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.BindingPhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindingPhonePresenter_Factory
    implements Factory<BindingPhonePresenter> {
  /**
   * Supplies the Context handed to each new presenter; it is asked once per get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BindingPhoneContract.View> viewProvider;

  public BindingPhonePresenter_Factory(
      Provider<Context> contextProvider, Provider<BindingPhoneContract.View> viewProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindingPhonePresenter get() {
    // Nothing is cached here, so every call yields a separate presenter.
    return new BindingPhonePresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<BindingPhonePresenter> create(
      Provider<Context> contextProvider, Provider<BindingPhoneContract.View> viewProvider) {
    return new BindingPhonePresenter_Factory(contextProvider, viewProvider);
  }

  /**
   * Proxies {@link BindingPhonePresenter#BindingPhonePresenter(Context, BindingPhoneContract.View)}
   */
  public static BindingPhonePresenter newBindingPhonePresenter(
      Context context, BindingPhoneContract.View view) {
    // Builds a presenter from values the caller supplies, without going through any provider.
    return new BindingPhonePresenter(context, view);
  }
}
