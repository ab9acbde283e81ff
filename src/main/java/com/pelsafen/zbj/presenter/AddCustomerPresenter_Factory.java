/*
 * Dagger factory for AddCustomerPresenter. get pulls a Context and a view from the providers on
 * every call and builds a fresh presenter. create wraps the providers, and newAddCustomerPresenter
 * skips them and builds a presenter from plain values.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.AddCustomerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCustomerPresenter_Factory implements Factory<AddCustomerPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AddCustomerContract.View> viewProvider;

  public AddCustomerPresenter_Factory(
      Provider<Context> contextProvider, Provider<AddCustomerContract.View> viewProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider is kept and fails
    // only when get uses it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddCustomerPresenter get() {
    return new AddCustomerPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<AddCustomerPresenter> create(
      Provider<Context> contextProvider, Provider<AddCustomerContract.View> viewProvider) {
    return new AddCustomerPresenter_Factory(contextProvider, viewProvider);
  }

  public static AddCustomerPresenter newAddCustomerPresenter(
      Context context, AddCustomerContract.View instance) {
    return new AddCustomerPresenter(context, instance);
  }
}
