/*
 * Dagger MembersInjector that writes AddRecordActivity's package-private addRecordPresenter field
 * with a value taken from the held Provider. Being in the same package is what lets it assign that
 * field.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.AddRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRecordActivity_MembersInjector
    implements MembersInjector<AddRecordActivity> {
  private final Provider<AddRecordPresenter> addRecordPresenterProvider;

  public AddRecordActivity_MembersInjector(
      Provider<AddRecordPresenter> addRecordPresenterProvider) {  
    // The null check only runs when Java assertions are enabled; otherwise a null provider fails
    // later at get().
    assert addRecordPresenterProvider != null;
    this.addRecordPresenterProvider = addRecordPresenterProvider;
  }

  public static MembersInjector<AddRecordActivity> create(
      Provider<AddRecordPresenter> addRecordPresenterProvider) {
      return new AddRecordActivity_MembersInjector(addRecordPresenterProvider);
  }

  @Override
  public void injectMembers(AddRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on each call, so whether instances are shared depends on the provider's
    // scoping.
    instance.addRecordPresenter = addRecordPresenterProvider.get();
  }

  public static void injectAddRecordPresenter(
      AddRecordActivity instance, Provider<AddRecordPresenter> addRecordPresenterProvider) {
    // Unlike injectMembers, this skips the null check on instance, so a null instance throws
    // NullPointerException at the field write.
    instance.addRecordPresenter = addRecordPresenterProvider.get();
  }
}
