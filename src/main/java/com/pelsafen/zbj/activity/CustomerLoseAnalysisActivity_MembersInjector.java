/*
 * Dagger members injector that sets the presenter field of CustomerLoseAnalysisActivity from a
 * Provider. A component gets it through create and then calls injectMembers on an activity
 * instance. injectCustomerLoseAnalysisPresenter performs the same assignment as a static helper,
 * but without the null check on the instance.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.CustomerLoseAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerLoseAnalysisActivity_MembersInjector implements MembersInjector<CustomerLoseAnalysisActivity> {
  private final Provider<CustomerLoseAnalysisPresenter> customerLoseAnalysisPresenterProvider;

  public CustomerLoseAnalysisActivity_MembersInjector(Provider<CustomerLoseAnalysisPresenter> customerLoseAnalysisPresenterProvider) {
    // This check runs only when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the failure shows up later at get().
    assert customerLoseAnalysisPresenterProvider != null;
    this.customerLoseAnalysisPresenterProvider = customerLoseAnalysisPresenterProvider;
  }

  public static MembersInjector<CustomerLoseAnalysisActivity> create(Provider<CustomerLoseAnalysisPresenter> customerLoseAnalysisPresenterProvider) {
    return new CustomerLoseAnalysisActivity_MembersInjector(customerLoseAnalysisPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerLoseAnalysisActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get() again. Whether the activity gets a new presenter or a shared one
    // depends on how the provider is bound.
    instance.customerLoseAnalysisPresenter = customerLoseAnalysisPresenterProvider.get();
  }

  public static void injectCustomerLoseAnalysisPresenter(CustomerLoseAnalysisActivity instance, Provider<CustomerLoseAnalysisPresenter> customerLoseAnalysisPresenterProvider) {
    instance.customerLoseAnalysisPresenter = customerLoseAnalysisPresenterProvider.get();
  }
}
