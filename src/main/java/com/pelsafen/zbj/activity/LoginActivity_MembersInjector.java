/*
 * Hands LoginActivity its login presenter. An instance made by create keeps the provider, and
 * injectMembers copies one provider.get() result into the activity's field each time it is called.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity.loginPresenter from the provider; the field must stay package-private.
 */
public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> loginPresenterProvider) {
    // Only enforced when assertions are on; otherwise a null provider fails at injection time.
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> loginPresenterProvider) {
      return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is refused up front, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried per call, so repeated injection may swap the presenter depending on
    // its scope.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  /**
   * Same field write as injectMembers, minus the null check.
   */
  public static void injectLoginPresenter(
      LoginActivity instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
