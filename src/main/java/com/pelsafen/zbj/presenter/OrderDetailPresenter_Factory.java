/*
 * Supplies OrderDetailPresenter instances to Dagger. It passes a Context and a view from two
 * providers to the presenter's package-private constructor, which this same-package class can
 * reach.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.OrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<OrderDetailContract.View> viewProvider;

  /**
   * The asserts catch null providers only when assertions are enabled.
   */
  public OrderDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<OrderDetailContract.View> viewProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return new OrderDetailPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<OrderDetailPresenter> create(
      Provider<Context> contextProvider,
      Provider<OrderDetailContract.View> viewProvider) {
    return new OrderDetailPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies to the constructor. */
  public static OrderDetailPresenter newOrderDetailPresenter(
      Context context, OrderDetailContract.View view) {
    return new OrderDetailPresenter(context, view);
  }
}
