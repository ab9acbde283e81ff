/*
 * Builds EditCustomerPresenter instances from a Context provider and an ecView provider. get()
 * calls both providers again each time and goes through the package-private constructor.
 * newEditCustomerPresenter skips the providers and takes ready values.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.EditCustomerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCustomerPresenter_Factory implements Factory<EditCustomerPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<EditCustomerContract.View> ecViewProvider;

  public EditCustomerPresenter_Factory(
      Provider<Context> contextProvider, Provider<EditCustomerContract.View> ecViewProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null provider is kept
    // and fails only when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert ecViewProvider != null;
    this.ecViewProvider = ecViewProvider;
  }

  @Override
  public EditCustomerPresenter get() {    return new EditCustomerPresenter(
        contextProvider.get(), ecViewProvider.get());  }

  public static Factory<EditCustomerPresenter> create(
      Provider<Context> contextProvider, Provider<EditCustomerContract.View> ecViewProvider) {    return new EditCustomerPresenter_Factory(contextProvider, ecViewProvider);  }

  /** Proxies {@link EditCustomerPresenter#EditCustomerPresenter(Context, EditCustomerContract.View)}. */
  public static EditCustomerPresenter newEditCustomerPresenter(Context context, EditCustomerContract.View ecView) {    return new EditCustomerPresenter(context, ecView);  }
}
