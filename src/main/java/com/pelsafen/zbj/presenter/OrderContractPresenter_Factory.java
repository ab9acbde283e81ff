/*
 * Supplies OrderContractPresenter instances to Dagger by taking a Context and a view from two
 * providers and passing both to the presenter's constructor.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.OrderContractContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderContractPresenter_Factory implements Factory<OrderContractPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<OrderContractContract.View> viewProvider;

  /**
   * Neither provider may be null. The asserts catch that only when assertions are enabled.
   */
  public OrderContractPresenter_Factory(Provider<Context> contextProvider,
      Provider<OrderContractContract.View> viewProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderContractPresenter get() {
    return new OrderContractPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<OrderContractPresenter> create(
      Provider<Context> contextProvider,
      Provider<OrderContractContract.View> viewProvider) {
    return new OrderContractPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies to the constructor. */
  public static OrderContractPresenter newOrderContractPresenter(
      Context context, OrderContractContract.View view) {
    return new OrderContractPresenter(context, view);
  }
}
