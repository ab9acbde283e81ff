/*
 * Supplies OrderStopDeletePresenter instances to Dagger. It takes a Context and a view from two
 * providers and hands them to the presenter's package-private constructor, which this same-package
 * class can call.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.OrderStopDeleteContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStopDeletePresenter_Factory implements Factory<OrderStopDeletePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<OrderStopDeleteContract.View> viewProvider;

  /**
   * Null providers are caught by the asserts only when assertions are enabled.
   */
  public OrderStopDeletePresenter_Factory(Provider<Context> contextProvider,
      Provider<OrderStopDeleteContract.View> viewProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderStopDeletePresenter get() {
    return new OrderStopDeletePresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<OrderStopDeletePresenter> create(
      Provider<Context> contextProvider,
      Provider<OrderStopDeleteContract.View> viewProvider) {
    return new OrderStopDeletePresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies to the constructor. */
  public static OrderStopDeletePresenter newOrderStopDeletePresenter(
      Context context, OrderStopDeleteContract.View view) {
    return new OrderStopDeletePresenter(context, view);
  }
}
