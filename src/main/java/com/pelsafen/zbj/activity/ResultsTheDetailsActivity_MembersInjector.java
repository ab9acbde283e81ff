/*
 * Sets ResultsTheDetailsActivity's presenter field on Dagger's behalf. The stored provider yields
 * one presenter per call, either through injectMembers on an instance or through the static
 * injectResultsTheDetailsPresenter with a provider the caller supplies.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ResultsTheDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultsTheDetailsActivity_MembersInjector implements MembersInjector<ResultsTheDetailsActivity> {
  private final Provider<ResultsTheDetailsPresenter> resultsTheDetailsPresenterProvider;

  public ResultsTheDetailsActivity_MembersInjector(
      Provider<ResultsTheDetailsPresenter> resultsTheDetailsPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // get().
    assert resultsTheDetailsPresenterProvider != null;
    this.resultsTheDetailsPresenterProvider = resultsTheDetailsPresenterProvider;
  }

  public static MembersInjector<ResultsTheDetailsActivity> create(
      Provider<ResultsTheDetailsPresenter> resultsTheDetailsPresenterProvider) {
    return new ResultsTheDetailsActivity_MembersInjector(resultsTheDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(ResultsTheDetailsActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resultsTheDetailsPresenter = resultsTheDetailsPresenterProvider.get();
  }

  public static void injectResultsTheDetailsPresenter(
      ResultsTheDetailsActivity instance,
      Provider<ResultsTheDetailsPresenter> resultsTheDetailsPresenterProvider) {
    // No null check here, so a null instance throws at the field write.
    instance.resultsTheDetailsPresenter = resultsTheDetailsPresenterProvider.get();
  }
}
