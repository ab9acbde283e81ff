/*
 * Builds ResultBriefingPresenter instances for dependency injection from a context provider and a
 * view provider, which are read only when get runs. Each get call creates a fresh presenter that
 * registers itself with the supplied view. Reusing one presenter therefore depends on whatever
 * holds this factory's result.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ResultBriefingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultBriefingPresenter_Factory implements Factory<ResultBriefingPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<ResultBriefingContract.View> viewProvider;

  public ResultBriefingPresenter_Factory(Provider<Context> contextProvider,
      Provider<ResultBriefingContract.View> viewProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails at the first
    // get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ResultBriefingPresenter get() {
    return new ResultBriefingPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ResultBriefingPresenter> create(
      Provider<Context> contextProvider,
      Provider<ResultBriefingContract.View> viewProvider) {
    return new ResultBriefingPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies {@link ResultBriefingPresenter#ResultBriefingPresenter(Context, ResultBriefingContract.View)} */
  public static ResultBriefingPresenter newResultBriefingPresenter(
      Context context, ResultBriefingContract.View view) {
    // Bypasses the providers and builds from the given values.
    return new ResultBriefingPresenter(context, view);
  }
}
