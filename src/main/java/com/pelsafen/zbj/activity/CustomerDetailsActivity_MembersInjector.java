/*
 * Assigns CustomerDetailsActivity's customerDetailsPresenter field from a Provider. It does so
 * either through injectMembers on an instance made by create, or through the static
 * injectCustomerDetailsPresenter.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.CustomerDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerDetailsActivity_MembersInjector
    implements MembersInjector<CustomerDetailsActivity> {
  private final Provider<CustomerDetailsPresenter> customerDetailsPresenterProvider;

  public CustomerDetailsActivity_MembersInjector(
      Provider<CustomerDetailsPresenter> customerDetailsPresenterProvider) {
    // Enforced only when assertions are enabled at run time; otherwise a null provider fails
    // later, at get().
    assert customerDetailsPresenterProvider != null;
    this.customerDetailsPresenterProvider = customerDetailsPresenterProvider;
  }

  public static MembersInjector<CustomerDetailsActivity> create(
      Provider<CustomerDetailsPresenter> customerDetailsPresenterProvider) {
    return new CustomerDetailsActivity_MembersInjector(customerDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerDetailsActivity instance) {
    // A null activity gets an explicit exception instead of failing inside the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.customerDetailsPresenter = customerDetailsPresenterProvider.get();
  }

  public static void injectCustomerDetailsPresenter(
      CustomerDetailsActivity instance,
      Provider<CustomerDetailsPresenter> customerDetailsPresenterProvider) {
    // Skips the null check that injectMembers makes and calls the provider directly.
    instance.customerDetailsPresenter = customerDetailsPresenterProvider.get();
  }
}
