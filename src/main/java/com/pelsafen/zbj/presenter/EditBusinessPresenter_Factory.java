/*
 * Builds EditBusinessPresenter instances from a Context provider and a view provider. get() asks
 * both providers again on every call and goes through the presenter's package-private constructor.
 * newEditBusinessPresenter builds one directly from values the caller already has.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.EditBusinessContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditBusinessPresenter_Factory implements Factory<EditBusinessPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<EditBusinessContract.View> viewProvider;

  public EditBusinessPresenter_Factory(
      Provider<Context> contextProvider, Provider<EditBusinessContract.View> viewProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here and fails only once get() dereferences it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditBusinessPresenter get() {    return new EditBusinessPresenter(
        contextProvider.get(), viewProvider.get());  }

  public static Factory<EditBusinessPresenter> create(
      Provider<Context> contextProvider, Provider<EditBusinessContract.View> viewProvider) {    return new EditBusinessPresenter_Factory(contextProvider, viewProvider);  }

  /** Proxies {@link EditBusinessPresenter#EditBusinessPresenter(Context, EditBusinessContract.View)}. */
  public static EditBusinessPresenter newEditBusinessPresenter(Context context, EditBusinessContract.View aoView) {    return new EditBusinessPresenter(context, aoView);  }
}
