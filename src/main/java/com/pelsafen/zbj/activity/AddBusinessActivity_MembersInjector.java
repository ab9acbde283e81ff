/*
 * Injects AddBusinessActivity by writing its package-visible presenter field straight from a
 * provider, either through an instance made by create or through the static helper.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.AddBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddBusinessActivity.addBusinessPresenter from the provider; the field must stay package-private.
 */
public final class AddBusinessActivity_MembersInjector
    implements MembersInjector<AddBusinessActivity> {
  private final Provider<AddBusinessPresenter> addBusinessPresenterProvider;

  public AddBusinessActivity_MembersInjector(
      Provider<AddBusinessPresenter> addBusinessPresenterProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails at
    // the first injection.
    assert addBusinessPresenterProvider != null;
    this.addBusinessPresenterProvider = addBusinessPresenterProvider;
  }

  public static MembersInjector<AddBusinessActivity> create(
      Provider<AddBusinessPresenter> addBusinessPresenterProvider) {
      return new AddBusinessActivity_MembersInjector(addBusinessPresenterProvider);
  }

  @Override
  public void injectMembers(AddBusinessActivity instance) {
    // The static helper below has no such check, so a null instance there fails on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addBusinessPresenter = addBusinessPresenterProvider.get();
  }

  public static void injectAddBusinessPresenter(
      AddBusinessActivity instance, Provider<AddBusinessPresenter> addBusinessPresenterProvider) {
    instance.addBusinessPresenter = addBusinessPresenterProvider.get();
  }
}
