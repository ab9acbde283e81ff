/*
 * Dagger Factory for ContactsLevelPresenter. get() pulls a Context and a view from its two
 * providers each time it is called and builds a new presenter from them. create() wraps the
 * providers, and newContactsLevelPresenter constructs a presenter from instances.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ContactsLevelContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsLevelPresenter_Factory implements Factory<ContactsLevelPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactsLevelContract.View> viewProvider;

  public ContactsLevelPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ContactsLevelContract.View> viewProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ContactsLevelPresenter get() {
    return new ContactsLevelPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ContactsLevelPresenter> create(
      Provider<Context> contextProvider,
      Provider<ContactsLevelContract.View> viewProvider) {
    return new ContactsLevelPresenter_Factory(contextProvider, viewProvider);
  }

  /**
   * Builds straight from instances and skips the providers.
   */
  public static ContactsLevelPresenter newContactsLevelPresenter(
      Context context,
      ContactsLevelContract.View view) {
    return new ContactsLevelPresenter(context, view);
  }
}
