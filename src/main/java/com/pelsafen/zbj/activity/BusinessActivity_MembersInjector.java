/*
 * Dagger MembersInjector that writes BusinessActivity's package-private businessPresenter field
 * with the value of a Provider<BusinessPresenter>.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.BusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessActivity_MembersInjector
    implements MembersInjector<BusinessActivity> {
  private final Provider<BusinessPresenter> businessPresenterProvider;

  public BusinessActivity_MembersInjector(
      Provider<BusinessPresenter> businessPresenterProvider) {  
    // A Java assert, so a null provider is caught here only with assertions enabled.
    assert businessPresenterProvider != null;
    this.businessPresenterProvider = businessPresenterProvider;
  }

  public static MembersInjector<BusinessActivity> create(
      Provider<BusinessPresenter> businessPresenterProvider) {
      return new BusinessActivity_MembersInjector(businessPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessActivity instance) {
    // Guards against a null target with an explicit NullPointerException before calling the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessPresenter = businessPresenterProvider.get();
  }

  public static void injectBusinessPresenter(
      BusinessActivity instance, Provider<BusinessPresenter> businessPresenterProvider) {
    // Static form of the same write; it does no null check on instance.
    instance.businessPresenter = businessPresenterProvider.get();
  }
}
