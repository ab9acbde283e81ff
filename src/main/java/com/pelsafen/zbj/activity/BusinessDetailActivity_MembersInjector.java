/*
 * Dagger MembersInjector that sets BusinessDetailActivity's package-private
 * businessDetailPresenter field from the held Provider. injectMembers and the static
 * injectBusinessDetailPresenter perform the same write.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.BusinessDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessDetailActivity_MembersInjector
    implements MembersInjector<BusinessDetailActivity> {
  private final Provider<BusinessDetailPresenter> businessDetailPresenterProvider;

  public BusinessDetailActivity_MembersInjector(
      Provider<BusinessDetailPresenter> businessDetailPresenterProvider) {  
    // Verified only when the JVM runs with assertions enabled; without them a null provider
    // surfaces as a NullPointerException on first injection.
    assert businessDetailPresenterProvider != null;
    this.businessDetailPresenterProvider = businessDetailPresenterProvider;
  }

  public static MembersInjector<BusinessDetailActivity> create(
      Provider<BusinessDetailPresenter> businessDetailPresenterProvider) {
      return new BusinessDetailActivity_MembersInjector(businessDetailPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessDetailActivity instance) {
    // Null targets are refused explicitly, before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessDetailPresenter = businessDetailPresenterProvider.get();
  }

  /**
   * No null check here, so a null instance fails at the field assignment.
   */
  public static void injectBusinessDetailPresenter(
      BusinessDetailActivity instance, Provider<BusinessDetailPresenter> businessDetailPresenterProvider) {
    instance.businessDetailPresenter = businessDetailPresenterProvider.get();
  }
}
