/*
 * Sets OrderStopDeleteActivity's presenter field from a Provider, for the Dagger component to call
 * after the activity is created.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.OrderStopDeletePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStopDeleteActivity_MembersInjector implements MembersInjector<OrderStopDeleteActivity> {
  private final Provider<OrderStopDeletePresenter> presenterProvider;

  public OrderStopDeleteActivity_MembersInjector(Provider<OrderStopDeletePresenter> presenterProvider) {    
    // Only checked when assertions are enabled; without them a null provider surfaces at the first
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderStopDeleteActivity> create(Provider<OrderStopDeletePresenter> presenterProvider) {    
      return new OrderStopDeleteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderStopDeleteActivity instance) {    
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once; the provider's scope decides whether that is a new
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static single-field form; it skips the null check on instance that injectMembers performs.
   */
  public static void injectPresenter(OrderStopDeleteActivity instance, Provider<OrderStopDeletePresenter> presenterProvider) {    
    instance.presenter = presenterProvider.get();
  }
}
