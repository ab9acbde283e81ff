/*
 * Fills CustomerActivity's injected presenter field from a Provider, either through injectMembers
 * on an instance made by create or through the static helper.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.CustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerActivity_MembersInjector implements MembersInjector<CustomerActivity> {
  private final Provider<CustomerPresenter> customerPresenterProvider;

  public CustomerActivity_MembersInjector(Provider<CustomerPresenter> customerPresenterProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert customerPresenterProvider != null;
    this.customerPresenterProvider = customerPresenterProvider;
  }

  public static MembersInjector<CustomerActivity> create(
      Provider<CustomerPresenter> customerPresenterProvider) {
    return new CustomerActivity_MembersInjector(customerPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call; whether it is a new presenter depends on how
    // the provider is scoped.
    instance.customerPresenter = customerPresenterProvider.get();
  }

  public static void injectCustomerPresenter(
      CustomerActivity instance, Provider<CustomerPresenter> customerPresenterProvider) {
    // Unlike injectMembers, this makes no null check on instance.
    instance.customerPresenter = customerPresenterProvider.get();
  }
}
