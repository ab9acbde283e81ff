/*
 * Injects RegisterActivity with its register presenter. An instance from create holds the
 * provider, and each injectMembers call stores one provider.get() result in the activity's field.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RegisterActivity.registerPresenter from the provider; the field must stay package-private.
 */
public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> registerPresenterProvider;

  public RegisterActivity_MembersInjector(
      Provider<RegisterPresenter> registerPresenterProvider) {
    // Holds only when the JVM runs with assertions; otherwise a null provider slips through until
    // get() is called.
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> registerPresenterProvider) {
      return new RegisterActivity_MembersInjector(registerPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity is refused before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider.get() happens on every injection, so injecting twice may replace the
    // presenter depending on the provider's scope.
    instance.registerPresenter = registerPresenterProvider.get();
  }

  /**
   * A static shortcut for a single field, with no null check on the activity.
   */
  public static void injectRegisterPresenter(
      RegisterActivity instance, Provider<RegisterPresenter> registerPresenterProvider) {
    instance.registerPresenter = registerPresenterProvider.get();
  }
}
