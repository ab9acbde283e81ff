/*
 * Fills ResultBriefingListActivity's presenter field on Dagger's behalf. The provider given to the
 * constructor or to create is kept, and both injectMembers and the static helper take one
 * presenter from it and assign it straight to the activity's package-visible field.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ResultBriefingListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultBriefingListActivity_MembersInjector implements MembersInjector<ResultBriefingListActivity> {
  private final Provider<ResultBriefingListPresenter> resultBriefingListPresenterProvider;

  public ResultBriefingListActivity_MembersInjector(
      Provider<ResultBriefingListPresenter> resultBriefingListPresenterProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, on the first get() call.
    assert resultBriefingListPresenterProvider != null;
    this.resultBriefingListPresenterProvider = resultBriefingListPresenterProvider;
  }

  public static MembersInjector<ResultBriefingListActivity> create(
      Provider<ResultBriefingListPresenter> resultBriefingListPresenterProvider) {
    return new ResultBriefingListActivity_MembersInjector(resultBriefingListPresenterProvider);
  }

  @Override
  public void injectMembers(ResultBriefingListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share one presenter depends on how
    // the provider is bound.
    instance.resultBriefingListPresenter = resultBriefingListPresenterProvider.get();
  }

  public static void injectResultBriefingListPresenter(
      ResultBriefingListActivity instance,
      Provider<ResultBriefingListPresenter> resultBriefingListPresenterProvider) {
    // Unlike injectMembers, this path has no explicit null check, so a null instance fails at the
    // assignment itself.
    instance.resultBriefingListPresenter = resultBriefingListPresenterProvider.get();
  }
}
