package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.SetSimpleItemContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SetSimpleItemPresenter instances for Dagger from a context provider and a view provider.
 * Each get() constructs a new presenter from the values those providers return.
 */
public final class SetSimpleItemPresenter_Factory implements Factory<SetSimpleItemPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SetSimpleItemContract.View> viewProvider;

  public SetSimpleItemPresenter_Factory(
      Provider<Context> contextProvider, Provider<SetSimpleItemContract.View> viewProvider) {
    // The null checks only run when the JVM has assertions enabled; otherwise a null provider
    // fails later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SetSimpleItemPresenter get() {
    // Each call builds a new presenter, which registers itself with the view it receives.
    return new SetSimpleItemPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<SetSimpleItemPresenter> create(
      Provider<Context> contextProvider, Provider<SetSimpleItemContract.View> viewProvider) {
    return new SetSimpleItemPresenter_Factory(contextProvider, viewProvider);
  }

  public static SetSimpleItemPresenter newSetSimpleItemPresenter(
      Context context, SetSimpleItemContract.View view) {
    // Builds straight from ready values, skipping the providers.
    return new SetSimpleItemPresenter(context, view);
  }
}
