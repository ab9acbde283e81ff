/*
 * Builds EditOrderContractPresenter instances from a Context provider and an eocView provider.
 * get() pulls a fresh value from both providers on each call and passes them to the
 * package-private constructor. newEditOrderContractPresenter builds one directly when the caller
 * already holds both values.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.EditOrderContractContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOrderContractPresenter_Factory implements Factory<EditOrderContractPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<EditOrderContractContract.View> eocViewProvider;

  public EditOrderContractPresenter_Factory(
      Provider<Context> contextProvider, Provider<EditOrderContractContract.View> eocViewProvider) {
    // Active only when the JVM enables assertions. Without that, a null provider is stored
    // silently and fails only when get() dereferences it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eocViewProvider != null;
    this.eocViewProvider = eocViewProvider;
  }

  @Override
  public EditOrderContractPresenter get() {    return new EditOrderContractPresenter(
        contextProvider.get(), eocViewProvider.get());  }

  public static Factory<EditOrderContractPresenter> create(
      Provider<Context> contextProvider, Provider<EditOrderContractContract.View> eocViewProvider) {    return new EditOrderContractPresenter_Factory(contextProvider, eocViewProvider);  }

  /** Proxies {@link EditOrderContractPresenter#EditOrderContractPresenter(Context, EditOrderContractContract.View)}. */
  public static EditOrderContractPresenter newEditOrderContractPresenter(Context context, EditOrderContractContract.View eocView) {    return new EditOrderContractPresenter(context, eocView);  }
}
