/*
 * Dagger factory for AddBusinessPresenter. get asks both providers for a value on each call and
 * constructs a fresh presenter. create wraps a pair of providers in a factory, and
 * newAddBusinessPresenter builds a presenter directly from plain values without any providers.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.AddBusinessContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBusinessPresenter_Factory implements Factory<AddBusinessPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AddBusinessContract.View> viewProvider;

  public AddBusinessPresenter_Factory(
      Provider<Context> contextProvider, Provider<AddBusinessContract.View> viewProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored as is
    // and fails later, when get calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddBusinessPresenter get() {
    return new AddBusinessPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<AddBusinessPresenter> create(
      Provider<Context> contextProvider, Provider<AddBusinessContract.View> viewProvider) {
    return new AddBusinessPresenter_Factory(contextProvider, viewProvider);
  }

  public static AddBusinessPresenter newAddBusinessPresenter(
      Context context, AddBusinessContract.View instance) {
    return new AddBusinessPresenter(context, instance);
  }
}
