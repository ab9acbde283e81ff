/*
 * Dagger factory for AddOrderContractPresenter. get calls the Context provider and the view
 * provider each time and returns a new presenter. create wraps the two providers, and
 * newAddOrderContractPresenter constructs a presenter directly from a Context and a view,
 * bypassing the providers.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.AddOrderContractContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOrderContractPresenter_Factory implements Factory<AddOrderContractPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AddOrderContractContract.View> viewProvider;

  public AddOrderContractPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<AddOrderContractContract.View> viewProvider) {
    // These assert checks only run when assertions are enabled at runtime. Otherwise a null
    // provider is accepted here and throws later, when get dereferences it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddOrderContractPresenter get() {
    return new AddOrderContractPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<AddOrderContractPresenter> create(
      Provider<Context> contextProvider,
      Provider<AddOrderContractContract.View> viewProvider) {
    return new AddOrderContractPresenter_Factory(contextProvider, viewProvider);
  }

  public static AddOrderContractPresenter newAddOrderContractPresenter(
      Context context,
      AddOrderContractContract.View instance) {
    return new AddOrderContractPresenter(context, instance);
  }
}
