/*
 * Dagger MembersInjector that assigns BelongCompanyActivity's presenter field from a Provider.
 * This works because the field is package-private and this class shares the package.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.BelongCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BelongCompanyActivity_MembersInjector
    implements MembersInjector<BelongCompanyActivity> {
  private final Provider<BelongCompanyPresenter> presenterProvider;

  public BelongCompanyActivity_MembersInjector(
      Provider<BelongCompanyPresenter> presenterProvider) {  
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BelongCompanyActivity> create(
      Provider<BelongCompanyPresenter> presenterProvider) {
      return new BelongCompanyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BelongCompanyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(); whether that returns a shared presenter depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BelongCompanyActivity instance, Provider<BelongCompanyPresenter> presenterProvider) {
    // Same assignment without the null guard on instance.
    instance.presenter = presenterProvider.get();
  }
}
