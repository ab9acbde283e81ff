/*
 * Supplies AddOrderContractActivity with its presenter. A caller builds this object through create
 * with a provider, then calls injectMembers on each activity, and each call writes one
 * provider.get() result into the activity's field.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.AddOrderContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddOrderContractActivity.addOrderContractPresenter from the provider; the field must stay package-private.
 */
public final class AddOrderContractActivity_MembersInjector
    implements MembersInjector<AddOrderContractActivity> {
  /**
   * The only state here. It is read on every injection and never replaced after construction.
   */
  private final Provider<AddOrderContractPresenter> addOrderContractPresenterProvider;

  public AddOrderContractActivity_MembersInjector(
      Provider<AddOrderContractPresenter> addOrderContractPresenterProvider) {
    // The assert runs only when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here and fails later at get().
    assert addOrderContractPresenterProvider != null;
    this.addOrderContractPresenterProvider = addOrderContractPresenterProvider;
  }

  public static MembersInjector<AddOrderContractActivity> create(
      Provider<AddOrderContractPresenter> addOrderContractPresenterProvider) {
      return new AddOrderContractActivity_MembersInjector(addOrderContractPresenterProvider);
  }

  @Override
  public void injectMembers(AddOrderContractActivity instance) {
    // A null instance is rejected before the provider is asked, so nothing is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so injecting the same activity twice may replace its
    // presenter, depending on the provider.
    instance.addOrderContractPresenter = addOrderContractPresenterProvider.get();
  }

  /**
   * This static form has no null check: a null instance fails with NullPointerException at the
   * field write.
   */
  public static void injectAddOrderContractPresenter(
      AddOrderContractActivity instance, Provider<AddOrderContractPresenter> addOrderContractPresenterProvider) {
    instance.addOrderContractPresenter = addOrderContractPresenterProvider.get();
  }
}
