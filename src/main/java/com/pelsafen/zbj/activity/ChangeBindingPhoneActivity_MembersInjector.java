/*
 * Assigns ChangeBindingPhoneActivity's changeBindingPhonePresenter field from a Provider. The
 * constructor or the static create factory captures the provider. injectMembers rejects a null
 * activity with NullPointerException, then takes a presenter from the provider. The static
 * injectChangeBindingPhonePresenter does the same assignment with a provider passed in on each
 * call.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ChangeBindingPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeBindingPhoneActivity_MembersInjector
        implements MembersInjector<ChangeBindingPhoneActivity> {
  private final Provider<ChangeBindingPhonePresenter> changeBindingPhonePresenterProvider;

  public ChangeBindingPhoneActivity_MembersInjector(
      Provider<ChangeBindingPhonePresenter> changeBindingPhonePresenterProvider) {
    // Enforced only when assertions are enabled at run time.
    assert changeBindingPhonePresenterProvider != null;
    this.changeBindingPhonePresenterProvider = changeBindingPhonePresenterProvider;
  }

  public static MembersInjector<ChangeBindingPhoneActivity> create(
      Provider<ChangeBindingPhonePresenter> changeBindingPhonePresenterProvider) {
    return new ChangeBindingPhoneActivity_MembersInjector(changeBindingPhonePresenterProvider);
  }

  @Override
  public void injectMembers(ChangeBindingPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    instance.changeBindingPhonePresenter = changeBindingPhonePresenterProvider.get();
  }

  public static void injectChangeBindingPhonePresenter(
      ChangeBindingPhoneActivity instance,
      Provider<ChangeBindingPhonePresenter> changeBindingPhonePresenterProvider) {
    instance.changeBindingPhonePresenter = changeBindingPhonePresenterProvider.get();
  }
}
