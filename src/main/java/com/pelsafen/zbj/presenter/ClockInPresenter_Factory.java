/*
 * Dagger Factory for ClockInPresenter, built on a Context provider and a view provider. Every
 * get() reads both providers and calls the presenter constructor, so it returns a new instance
 * each time. create() and newClockInPresenter give the provider-based and the direct ways to build
 * one.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ClockInContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClockInPresenter_Factory implements Factory<ClockInPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ClockInContract.View> outViewProvider;

  public ClockInPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ClockInContract.View> outViewProvider) {
    // Null providers are caught here only with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert outViewProvider != null;
    this.outViewProvider = outViewProvider;
  }

  @Override
  public ClockInPresenter get() {
    return new ClockInPresenter(contextProvider.get(), outViewProvider.get());
  }

  public static Factory<ClockInPresenter> create(
      Provider<Context> contextProvider,
      Provider<ClockInContract.View> outViewProvider) {
    return new ClockInPresenter_Factory(contextProvider, outViewProvider);
  }

  /**
   * Builds a presenter from existing instances and bypasses the providers.
   */
  public static ClockInPresenter newClockInPresenter(
      Context context,
      ClockInContract.View outView) {
    return new ClockInPresenter(context, outView);
  }
}
