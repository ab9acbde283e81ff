/*
 * Dagger MembersInjector that fills a PublicCustomerDetailActivity's presenter field from a
 * provider, either through injectMembers or through the static injectPresenter helper.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.PublicCustomerDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicCustomerDetailActivity_MembersInjector implements MembersInjector<PublicCustomerDetailActivity> {
  private final Provider<PublicCustomerDetailPresenter> presenterProvider;

  public PublicCustomerDetailActivity_MembersInjector(Provider<PublicCustomerDetailPresenter> presenterProvider) {
    // The assert only checks anything when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublicCustomerDetailActivity> create(Provider<PublicCustomerDetailPresenter> presenterProvider) {
    return new PublicCustomerDetailActivity_MembersInjector(presenterProvider);
  }

  /**
   * Throws a NullPointerException for a null activity, then assigns one presenterProvider.get()
   * result per call.
   */
  @Override
  public void injectMembers(PublicCustomerDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the field the same way but skips the null check on instance.
   */
  public static void injectPresenter(PublicCustomerDetailActivity instance, Provider<PublicCustomerDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
