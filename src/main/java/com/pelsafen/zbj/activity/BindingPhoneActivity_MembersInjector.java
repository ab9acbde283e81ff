/*
 * Gives BindingPhoneActivity its presenter. Build this object with create, then call injectMembers
 * once the activity exists; each call takes a value from the provider and stores it in the
 * activity's field.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.BindingPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BindingPhoneActivity.presenter from the provider; the field must stay package-private.
 */
public final class BindingPhoneActivity_MembersInjector
    implements MembersInjector<BindingPhoneActivity> {
  private final Provider<BindingPhonePresenter> presenterProvider;

  public BindingPhoneActivity_MembersInjector(
      Provider<BindingPhonePresenter> presenterProvider) {
    // The check is skipped unless assertions are enabled, so a null provider would only surface at
    // the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindingPhoneActivity> create(
      Provider<BindingPhonePresenter> presenterProvider) {
      return new BindingPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindingPhoneActivity instance) {
    // A null activity fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() call happens per injection; whether that yields a fresh presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Injects without a MembersInjector instance and without a null check on the activity.
   */
  public static void injectPresenter(
      BindingPhoneActivity instance, Provider<BindingPhonePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
