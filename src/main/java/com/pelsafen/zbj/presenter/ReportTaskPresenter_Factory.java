/*
 * Builds ReportTaskPresenter for Dagger from a Context provider and a view provider, calling the
 * presenter's package-private constructor.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ReportTaskContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportTaskPresenter_Factory implements Factory<ReportTaskPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReportTaskContract.View> viewProvider;

  public ReportTaskPresenter_Factory(
      Provider<Context> contextProvider, Provider<ReportTaskContract.View> viewProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is accepted here and
    // fails on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReportTaskPresenter get() {
    // Asks both providers on every call and returns a new presenter each time; no instance is
    // kept.
    return new ReportTaskPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ReportTaskPresenter> create(
      Provider<Context> contextProvider, Provider<ReportTaskContract.View> viewProvider) {
    return new ReportTaskPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies {@link ReportTaskPresenter#ReportTaskPresenter(Context, ReportTaskContract.View)}. */
  public static ReportTaskPresenter newReportTaskPresenter(
      Context context, ReportTaskContract.View view) {
    // Constructs the presenter directly from given values, without going through providers.
    return new ReportTaskPresenter(context, view);
  }
}
