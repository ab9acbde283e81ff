/*
 * Builds ResultBriefingListPresenter instances for dependency injection from a context provider
 * and a view provider. Both providers are stored at creation and read only when get runs. Each get
 * call builds a new presenter, which registers itself with the view it received.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ResultBriefingListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultBriefingListPresenter_Factory implements Factory<ResultBriefingListPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<ResultBriefingListContract.View> viewProvider;

  public ResultBriefingListPresenter_Factory(Provider<Context> contextProvider,
      Provider<ResultBriefingListContract.View> viewProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider
    // surfaces later as a NullPointerException when get calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ResultBriefingListPresenter get() {
    return new ResultBriefingListPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ResultBriefingListPresenter> create(
      Provider<Context> contextProvider,
      Provider<ResultBriefingListContract.View> viewProvider) {
    return new ResultBriefingListPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies {@link ResultBriefingListPresenter#ResultBriefingListPresenter(Context, ResultBriefingListContract.View)} */
  public static ResultBriefingListPresenter newResultBriefingListPresenter(
      Context context, ResultBriefingListContract.View view) {
    // Builds directly from the given values and bypasses the providers.
    return new ResultBriefingListPresenter(context, view);
  }
}
