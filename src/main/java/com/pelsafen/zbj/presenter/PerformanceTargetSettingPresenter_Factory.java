/*
 * Supplies PerformanceTargetSettingPresenter objects to the injection graph from two providers,
 * one for the Context and one for the view. Each get() asks both providers for values and builds a
 * new presenter. create() returns a factory over the given providers;
 * newPerformanceTargetSettingPresenter() builds the presenter directly from a context and a view.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.PerformanceTargetSettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformanceTargetSettingPresenter_Factory implements Factory<PerformanceTargetSettingPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<PerformanceTargetSettingContract.View> viewProvider;

  public PerformanceTargetSettingPresenter_Factory(
      Provider<Context> contextProvider, Provider<PerformanceTargetSettingContract.View> viewProvider) {
    // These checks hold only when assertions are enabled; without them a null provider is accepted
    // here and fails with a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PerformanceTargetSettingPresenter get() {
    // The presenter constructor registers itself with the view, so each call here also replaces
    // the presenter the view holds.
    return new PerformanceTargetSettingPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<PerformanceTargetSettingPresenter> create(
      Provider<Context> contextProvider, Provider<PerformanceTargetSettingContract.View> viewProvider) {
    return new PerformanceTargetSettingPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies {@link PerformanceTargetSettingPresenter#PerformanceTargetSettingPresenter(Context, PerformanceTargetSettingContract.View)}. */
  public static PerformanceTargetSettingPresenter newPerformanceTargetSettingPresenter(
      Context context, PerformanceTargetSettingContract.View view) {
    return new PerformanceTargetSettingPresenter(context, view);
  }
}
