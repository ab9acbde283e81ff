/*
 * Dagger injector for SearchActivity. It keeps a SearchPresenter provider and, on each injection,
 * pulls one presenter from it into the activity's package-visible searchPresenter field.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> searchPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> searchPresenterProvider) {
    // Enforced only with assertions enabled, so a null provider may otherwise go unnoticed until
    // get().
    assert searchPresenterProvider != null;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> searchPresenterProvider) {
    return new SearchActivity_MembersInjector(searchPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so repeat injections replace the field; whether with the
    // same object depends on the provider's binding.
    instance.searchPresenter = searchPresenterProvider.get();
  }

  public static void injectSearchPresenter(
      SearchActivity instance, Provider<SearchPresenter> searchPresenterProvider) {
    instance.searchPresenter = searchPresenterProvider.get();
  }
}
