/*
 * Assigns ContactsLevelManageActivity.presenter from a Provider of ContactsLevelPresenter. The
 * constructor or create captures the provider, and injectMembers or the static injectPresenter
 * performs the assignment. The static method uses a provider given by the caller and does not
 * check the activity for null.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ContactsLevelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsLevelManageActivity_MembersInjector
        implements MembersInjector<ContactsLevelManageActivity> {
  private final Provider<ContactsLevelPresenter> presenterProvider;

  public ContactsLevelManageActivity_MembersInjector(
      Provider<ContactsLevelPresenter> presenterProvider) {
    // Runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactsLevelManageActivity> create(
      Provider<ContactsLevelPresenter> presenterProvider) {
    return new ContactsLevelManageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactsLevelManageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection, so whether activities share a presenter instance depends on
    // the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ContactsLevelManageActivity instance, Provider<ContactsLevelPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
