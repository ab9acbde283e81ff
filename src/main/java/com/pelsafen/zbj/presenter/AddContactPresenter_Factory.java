/*
 * Dagger factory for AddContactPresenter. get asks both providers on each call and constructs a
 * fresh presenter. create wraps the providers, and newAddContactPresenter builds a presenter
 * straight from a Context and a view.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.AddContactContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddContactPresenter_Factory implements Factory<AddContactPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AddContactContract.View> viewProvider;

  public AddContactPresenter_Factory(
      Provider<Context> contextProvider, Provider<AddContactContract.View> viewProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddContactPresenter get() {
    return new AddContactPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<AddContactPresenter> create(
      Provider<Context> contextProvider, Provider<AddContactContract.View> viewProvider) {
    return new AddContactPresenter_Factory(contextProvider, viewProvider);
  }

  public static AddContactPresenter newAddContactPresenter(
      Context context, AddContactContract.View instance) {
    return new AddContactPresenter(context, instance);
  }
}
