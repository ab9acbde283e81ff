/*
 * Supplies HomePagePresenter instances through Dagger's Factory interface. get builds a fresh
 * presenter from the Context and home page view providers, create wraps those two providers, and
 * newHomePagePresenter constructs one from plain arguments without any provider.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.HomePageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<HomePageContract.View> homePageViewProvider;

  public HomePagePresenter_Factory(
          Provider<Context> contextProvider,
          Provider<HomePageContract.View> homePageViewProvider) {
    // Checked only when Java assertions are enabled; without them a null provider first fails
    // inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert homePageViewProvider != null;
    this.homePageViewProvider = homePageViewProvider;
  }

  @Override
  public HomePagePresenter get() {
    // Both providers are queried on every call, so each call builds a new presenter that registers
    // itself with the view it receives.
    return new HomePagePresenter(contextProvider.get(), homePageViewProvider.get());
  }

  public static Factory<HomePagePresenter> create(
          Provider<Context> contextProvider,
          Provider<HomePageContract.View> homePageViewProvider) {
    return new HomePagePresenter_Factory(contextProvider, homePageViewProvider);
  }

  /**
   * Proxies {@link HomePagePresenter#HomePagePresenter(Context, HomePageContract.View)}.
   */
  public static HomePagePresenter newHomePagePresenter(Context context, HomePageContract.View view) {
    // Skips the providers entirely and calls the package-visible constructor from within the same
    // package.
    return new HomePagePresenter(context, view);
  }
}
