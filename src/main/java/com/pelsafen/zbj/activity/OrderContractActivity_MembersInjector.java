/*
 * Sets OrderContractActivity's presenter field from a Provider, for the Dagger component to call
 * once the activity exists.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.OrderContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderContractActivity_MembersInjector implements MembersInjector<OrderContractActivity> {
  private final Provider<OrderContractPresenter> presenterProvider;

  public OrderContractActivity_MembersInjector(Provider<OrderContractPresenter> presenterProvider) {    
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderContractActivity> create(Provider<OrderContractPresenter> presenterProvider) {    
      return new OrderContractActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderContractActivity instance) {    
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; whether instances are shared depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for single-field injection; unlike injectMembers it does not check the instance
   * for null.
   */
  public static void injectPresenter(OrderContractActivity instance, Provider<OrderContractPresenter> presenterProvider) {    
    instance.presenter = presenterProvider.get();
  }
}
