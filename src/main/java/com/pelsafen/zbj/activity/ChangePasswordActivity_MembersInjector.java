/*
 * Sets ChangePasswordActivity's changePasswordPresenter from a Provider held in a final field.
 * Instances come from the public constructor or create, and each injection, whether through
 * injectMembers or the static injectChangePasswordPresenter, asks the provider for a presenter
 * once.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector
        implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    assert changePasswordPresenterProvider != null;
    this.changePasswordPresenterProvider = changePasswordPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(changePasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A null activity is rejected before the provider is touched, so no presenter is requested for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.changePasswordPresenter = changePasswordPresenterProvider.get();
  }

  /**
   * Takes the provider as an argument instead of using the stored one, and does not check instance
   * for null.
   */
  public static void injectChangePasswordPresenter(
      ChangePasswordActivity instance,
      Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    instance.changePasswordPresenter = changePasswordPresenterProvider.get();
  }
}
