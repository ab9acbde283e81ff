/*
 * Injects AddContactActivity by assigning its package-visible presenter field from a provider,
 * through an instance made by create or through the static helper.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.AddContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddContactActivity.addContactPresenter from the provider; the field must stay package-private.
 */
public final class AddContactActivity_MembersInjector
    implements MembersInjector<AddContactActivity> {
  private final Provider<AddContactPresenter> addContactPresenterProvider;

  public AddContactActivity_MembersInjector(
      Provider<AddContactPresenter> addContactPresenterProvider) {
    // Only enforced when assertions are enabled; otherwise a null provider surfaces at the first
    // injection.
    assert addContactPresenterProvider != null;
    this.addContactPresenterProvider = addContactPresenterProvider;
  }

  public static MembersInjector<AddContactActivity> create(
      Provider<AddContactPresenter> addContactPresenterProvider) {
      return new AddContactActivity_MembersInjector(addContactPresenterProvider);
  }

  @Override
  public void injectMembers(AddContactActivity instance) {
    // The static helper below skips this check, so a null instance there fails on the field
    // assignment instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addContactPresenter = addContactPresenterProvider.get();
  }

  public static void injectAddContactPresenter(
      AddContactActivity instance, Provider<AddContactPresenter> addContactPresenterProvider) {
    instance.addContactPresenter = addContactPresenterProvider.get();
  }
}
