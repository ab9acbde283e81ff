/*
 * Builds PublicCustomerDetailPresenter objects for injection. It holds a provider for the Context
 * and one for the view, and every get() takes fresh values from both and passes them to the
 * constructor. create() wraps two providers; newPublicCustomerDetailPresenter() builds the
 * presenter directly from the given context and view.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.PublicCustomerDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicCustomerDetailPresenter_Factory
    implements Factory<PublicCustomerDetailPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<PublicCustomerDetailContract.View> viewProvider;

  public PublicCustomerDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<PublicCustomerDetailContract.View> viewProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and
    // throws only when get() uses it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PublicCustomerDetailPresenter get() {
    // Each call builds a new presenter. Any reuse of one instance depends on the code that calls
    // get().
    return new PublicCustomerDetailPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<PublicCustomerDetailPresenter> create(
      Provider<Context> contextProvider,
      Provider<PublicCustomerDetailContract.View> viewProvider) {
    return new PublicCustomerDetailPresenter_Factory(contextProvider, viewProvider);
  }

  /**
   * Proxies {@link PublicCustomerDetailPresenter#PublicCustomerDetailPresenter(Context,
   * PublicCustomerDetailContract.View)}.
   */
  public static PublicCustomerDetailPresenter newPublicCustomerDetailPresenter(
      Context context, PublicCustomerDetailContract.View view) {
    return new PublicCustomerDetailPresenter(context, view);
  }
}
