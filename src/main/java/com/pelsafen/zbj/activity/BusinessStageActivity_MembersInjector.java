/*
 * Dagger MembersInjector that assigns BusinessStageActivity's package-private
 * businessStagePresenter field from a Provider<BusinessStagePresenter>.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.BusinessStagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessStageActivity_MembersInjector
    implements MembersInjector<BusinessStageActivity> {
  private final Provider<BusinessStagePresenter> businessStagePresenterProvider;

  public BusinessStageActivity_MembersInjector(
      Provider<BusinessStagePresenter> businessStagePresenterProvider) {  
    // Only checked with assertions enabled; without them a null provider is accepted here and
    // fails at the first get().
    assert businessStagePresenterProvider != null;
    this.businessStagePresenterProvider = businessStagePresenterProvider;
  }

  public static MembersInjector<BusinessStageActivity> create(
      Provider<BusinessStagePresenter> businessStagePresenterProvider) {
      return new BusinessStageActivity_MembersInjector(businessStagePresenterProvider);
  }

  @Override
  public void injectMembers(BusinessStageActivity instance) {
    // Throws NullPointerException for a null target before any value is requested from the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.businessStagePresenter = businessStagePresenterProvider.get();
  }

  /**
   * Performs the same write as injectMembers but without guarding against a null instance.
   */
  public static void injectBusinessStagePresenter(
      BusinessStageActivity instance, Provider<BusinessStagePresenter> businessStagePresenterProvider) {
    instance.businessStagePresenter = businessStagePresenterProvider.get();
  }
}
