/*
 * Builds ReportSimpleDetailPresenter for Dagger's object graph from two providers, one for the
 * Context and one for the view, by calling the presenter's package-private constructor.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ReportSimpleDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportSimpleDetailPresenter_Factory implements Factory<ReportSimpleDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReportSimpleDetailContract.View> viewProvider;

  public ReportSimpleDetailPresenter_Factory(
      Provider<Context> contextProvider, Provider<ReportSimpleDetailContract.View> viewProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReportSimpleDetailPresenter get() {
    // Nothing is cached here: each call asks both providers again and constructs a new presenter.
    return new ReportSimpleDetailPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ReportSimpleDetailPresenter> create(
      Provider<Context> contextProvider, Provider<ReportSimpleDetailContract.View> viewProvider) {
    return new ReportSimpleDetailPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies {@link ReportSimpleDetailPresenter#ReportSimpleDetailPresenter(Context, ReportSimpleDetailContract.View)}. */
  public static ReportSimpleDetailPresenter newReportSimpleDetailPresenter(
      Context context, ReportSimpleDetailContract.View view) {
    // Builds the presenter from ready values, bypassing the providers.
    return new ReportSimpleDetailPresenter(context, view);
  }
}
