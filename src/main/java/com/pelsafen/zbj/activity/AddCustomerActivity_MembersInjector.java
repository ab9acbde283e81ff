/*
 * Injects AddCustomerActivity by writing its package-visible presenter field from a provider,
 * either through an instance made by create or through the static helper.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.AddCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddCustomerActivity.addCustomerPresenter from the provider; the field must stay package-private.
 */
public final class AddCustomerActivity_MembersInjector
    implements MembersInjector<AddCustomerActivity> {
  private final Provider<AddCustomerPresenter> addCustomerPresenterProvider;

  public AddCustomerActivity_MembersInjector(
      Provider<AddCustomerPresenter> addCustomerPresenterProvider) {
    // Only checked with assertions enabled; without them a null provider fails at the first
    // injection.
    assert addCustomerPresenterProvider != null;
    this.addCustomerPresenterProvider = addCustomerPresenterProvider;
  }

  public static MembersInjector<AddCustomerActivity> create(
      Provider<AddCustomerPresenter> addCustomerPresenterProvider) {
      return new AddCustomerActivity_MembersInjector(addCustomerPresenterProvider);
  }

  @Override
  public void injectMembers(AddCustomerActivity instance) {
    // The static helper below lacks this check, so a null instance there fails on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addCustomerPresenter = addCustomerPresenterProvider.get();
  }

  public static void injectAddCustomerPresenter(
      AddCustomerActivity instance, Provider<AddCustomerPresenter> addCustomerPresenterProvider) {
    instance.addCustomerPresenter = addCustomerPresenterProvider.get();
  }
}
