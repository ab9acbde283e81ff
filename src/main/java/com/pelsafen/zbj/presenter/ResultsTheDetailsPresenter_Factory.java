/*
 * Builds ResultsTheDetailsPresenter instances for Dagger from two providers, one for the context
 * and one for the view. Each get() pulls a value from both providers and constructs a new
 * presenter with them.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ResultsTheDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsTheDetailsPresenter_Factory
    implements Factory<ResultsTheDetailsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ResultsTheDetailsContract.View> viewProvider;

  public ResultsTheDetailsPresenter_Factory(
      Provider<Context> contextProvider, Provider<ResultsTheDetailsContract.View> viewProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ResultsTheDetailsPresenter get() {
    // Each call builds a fresh presenter, which registers itself with the view it was given.
    return new ResultsTheDetailsPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ResultsTheDetailsPresenter> create(
      Provider<Context> contextProvider, Provider<ResultsTheDetailsContract.View> viewProvider) {
    return new ResultsTheDetailsPresenter_Factory(contextProvider, viewProvider);
  }

  /**
   * Builds directly from ready values, without going through the providers.
   */
  public static ResultsTheDetailsPresenter newResultsTheDetailsPresenter(
      Context context, ResultsTheDetailsContract.View view) {
    return new ResultsTheDetailsPresenter(context, view);
  }
}
