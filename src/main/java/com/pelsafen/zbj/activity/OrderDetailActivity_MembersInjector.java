/*
 * Provides OrderDetailActivity with its presenter. create wraps a provider, and injectMembers then
 * writes one provider.get() result into the activity's field per call.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets OrderDetailActivity.presenter from the provider; the field must stay package-private.
 */
public final class OrderDetailActivity_MembersInjector
    implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<OrderDetailPresenter> presenterProvider) {
    // Enforced only with assertions enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> presenterProvider) {
      return new OrderDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // Rejects a null activity before asking the provider for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Queries the provider on each call, so a second injection may install a different presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same field write without the MembersInjector object and without a null check.
   */
  public static void injectPresenter(
      OrderDetailActivity instance, Provider<OrderDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
