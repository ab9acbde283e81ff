/*
 * Supplies PublicCustomerPresenter objects to the injection graph from a Context provider and a
 * view provider. get() asks both providers for values and builds a new presenter each time.
 * create() returns a factory over the two providers; newPublicCustomerPresenter() calls the
 * constructor directly.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.PublicCustomerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicCustomerPresenter_Factory implements Factory<PublicCustomerPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<PublicCustomerContract.View> viewProvider;

  public PublicCustomerPresenter_Factory(
      Provider<Context> contextProvider, Provider<PublicCustomerContract.View> viewProvider) {
    // These checks apply only with assertions enabled; without them a null provider is accepted
    // and fails on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PublicCustomerPresenter get() {
    // The constructor registers the new presenter with the view, so each call replaces the
    // presenter the view holds.
    return new PublicCustomerPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<PublicCustomerPresenter> create(
      Provider<Context> contextProvider, Provider<PublicCustomerContract.View> viewProvider) {
    return new PublicCustomerPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies {@link PublicCustomerPresenter#PublicCustomerPresenter(Context, PublicCustomerContract.View)}. */
  public static PublicCustomerPresenter newPublicCustomerPresenter(
      Context context, PublicCustomerContract.View view) {
    return new PublicCustomerPresenter(context, view);
  }
}
