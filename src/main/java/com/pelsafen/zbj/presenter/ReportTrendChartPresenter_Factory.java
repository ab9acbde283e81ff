/*
 * Builds ReportTrendChartPresenter for Dagger's object graph from a Context provider and a view
 * provider, calling the presenter's package-private constructor.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ReportTrendChartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportTrendChartPresenter_Factory implements Factory<ReportTrendChartPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReportTrendChartContract.View> viewProvider;

  public ReportTrendChartPresenter_Factory(
      Provider<Context> contextProvider, Provider<ReportTrendChartContract.View> viewProvider) {
    // These asserts run only when assertions are enabled, so without them a null provider is
    // stored and fails at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReportTrendChartPresenter get() {
    // Nothing is cached: each call asks both providers again and constructs a fresh presenter.
    return new ReportTrendChartPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ReportTrendChartPresenter> create(
      Provider<Context> contextProvider, Provider<ReportTrendChartContract.View> viewProvider) {
    return new ReportTrendChartPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies {@link ReportTrendChartPresenter#ReportTrendChartPresenter(Context, ReportTrendChartContract.View)}. */
  public static ReportTrendChartPresenter newReportTrendChartPresenter(
      Context context, ReportTrendChartContract.View view) {
    // Builds the presenter directly from given values, bypassing the providers.
    return new ReportTrendChartPresenter(context, view);
  }
}
