/*
 * Builds EditContactPresenter instances from a Context provider and a view provider. get() pulls
 * fresh values from both providers on every call, and newEditContactPresenter builds one directly
 * from given values.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.EditContactContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditContactPresenter_Factory implements Factory<EditContactPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<EditContactContract.View> viewProvider;

  public EditContactPresenter_Factory(
      Provider<Context> contextProvider, Provider<EditContactContract.View> viewProvider) {
    // Checked only when the JVM runs with assertions enabled. Without them a null provider is
    // stored and fails only on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditContactPresenter get() {    return new EditContactPresenter(
        contextProvider.get(), viewProvider.get());  }

  public static Factory<EditContactPresenter> create(
      Provider<Context> contextProvider, Provider<EditContactContract.View> viewProvider) {    return new EditContactPresenter_Factory(contextProvider, viewProvider);  }

  /** Proxies {@link EditContactPresenter#EditContactPresenter(Context, EditContactContract.View)}. */
  public static EditContactPresenter newEditContactPresenter(Context context, EditContactContract.View editView) {    return new EditContactPresenter(context, editView);  }
}
