/*
 * Supplies NewPublicCustomerPresenter instances to Dagger by taking a Context and a view from two
 * providers and passing both to the presenter's constructor.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.NewPublicCustomerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPublicCustomerPresenter_Factory implements Factory<NewPublicCustomerPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<NewPublicCustomerContract.View> viewProvider;

  /**
   * Both providers must be non-null. The asserts check this only when assertions are enabled;
   * otherwise a null provider fails later, inside get().
   */
  public NewPublicCustomerPresenter_Factory(Provider<Context> contextProvider,
      Provider<NewPublicCustomerContract.View> viewProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewPublicCustomerPresenter get() {
    return new NewPublicCustomerPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<NewPublicCustomerPresenter> create(
      Provider<Context> contextProvider,
      Provider<NewPublicCustomerContract.View> viewProvider) {
    return new NewPublicCustomerPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies to the constructor. */
  public static NewPublicCustomerPresenter newNewPublicCustomerPresenter(
      Context context, NewPublicCustomerContract.View view) {
    return new NewPublicCustomerPresenter(context, view);
  }
}
