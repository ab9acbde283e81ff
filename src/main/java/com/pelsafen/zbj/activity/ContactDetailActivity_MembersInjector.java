package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ContactDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the ContactDetailActivity presenter field from the provider.
 */
public final class ContactDetailActivity_MembersInjector
        implements MembersInjector<ContactDetailActivity> {
  private final Provider<ContactDetailPresenter> contactDetailPresenterProvider;

  public ContactDetailActivity_MembersInjector(
      Provider<ContactDetailPresenter> contactDetailPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later.
    assert contactDetailPresenterProvider != null;
    this.contactDetailPresenterProvider = contactDetailPresenterProvider;
  }

  public static MembersInjector<ContactDetailActivity> create(
      Provider<ContactDetailPresenter> contactDetailPresenterProvider) {
    return new ContactDetailActivity_MembersInjector(contactDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ContactDetailActivity instance) {
    // Null targets are rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contactDetailPresenter = contactDetailPresenterProvider.get();
  }

  /**
   * Omits the null check, so a null instance throws when the field is assigned.
   */
  public static void injectContactDetailPresenter(
      ContactDetailActivity instance,
      Provider<ContactDetailPresenter> contactDetailPresenterProvider) {
    instance.contactDetailPresenter = contactDetailPresenterProvider.get();
  }
}
