/*
 * Dagger Factory that supplies ContactDetailPresenter objects. get() reads the Context and view
 * providers on each call and passes both to the constructor, so every call builds a new presenter.
 * The static create() wraps the providers, and newContactDetailPresenter takes ready instances.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ContactDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailPresenter_Factory implements Factory<ContactDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactDetailContract.View> viewProvider;

  public ContactDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ContactDetailContract.View> viewProvider) {
    // These asserts reject null providers only when assertions are turned on.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ContactDetailPresenter get() {
    return new ContactDetailPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ContactDetailPresenter> create(
      Provider<Context> contextProvider,
      Provider<ContactDetailContract.View> viewProvider) {
    return new ContactDetailPresenter_Factory(contextProvider, viewProvider);
  }

  /**
   * For callers holding a Context and a view directly, with no providers.
   */
  public static ContactDetailPresenter newContactDetailPresenter(
      Context context,
      ContactDetailContract.View view) {
    return new ContactDetailPresenter(context, view);
  }
}
