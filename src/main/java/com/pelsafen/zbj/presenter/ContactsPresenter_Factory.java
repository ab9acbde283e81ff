/*
 * Dagger Factory for ContactsPresenter that reads a Context and a view from its providers on every
 * get() and passes them to the constructor. Each get() gives a fresh presenter. create() and
 * newContactsPresenter cover the provider-based and the instance-based ways to build one.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ContactsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactsContract.View> viewProvider;

  public ContactsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ContactsContract.View> viewProvider) {
    // These guards run only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ContactsPresenter get() {
    return new ContactsPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ContactsPresenter> create(
      Provider<Context> contextProvider,
      Provider<ContactsContract.View> viewProvider) {
    return new ContactsPresenter_Factory(contextProvider, viewProvider);
  }

  /**
   * Builds a presenter from a given Context and view.
   */
  public static ContactsPresenter newContactsPresenter(
      Context context,
      ContactsContract.View view) {
    return new ContactsPresenter(context, view);
  }
}
