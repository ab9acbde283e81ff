package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.SearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory building a new SearchPresenter per get call from the two providers.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SearchContract.View> viewProvider;

  public SearchPresenter_Factory(
      Provider<Context> contextProvider, Provider<SearchContract.View> viewProvider) {
    // Null checks apply only when assertions are enabled at runtime.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchPresenter get() {
    return new SearchPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<SearchPresenter> create(
      Provider<Context> contextProvider, Provider<SearchContract.View> viewProvider) {
    return new SearchPresenter_Factory(contextProvider, viewProvider);
  }

  /**
   * Static constructor used when the dependencies are already in hand.
   */
  public static SearchPresenter newSearchPresenter(
      Context context, SearchContract.View view) {
    return new SearchPresenter(context, view);
  }
}
