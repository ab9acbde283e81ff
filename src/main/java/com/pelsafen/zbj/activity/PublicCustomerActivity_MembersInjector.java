/*
 * Dagger MembersInjector that sets a PublicCustomerActivity's presenter field from a provider,
 * either through injectMembers or through the static injectPresenter helper.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.PublicCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicCustomerActivity_MembersInjector implements MembersInjector<PublicCustomerActivity> {
  private final Provider<PublicCustomerPresenter> presenterProvider;

  public PublicCustomerActivity_MembersInjector(Provider<PublicCustomerPresenter> presenterProvider) {
    // The assert only checks anything when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublicCustomerActivity> create(Provider<PublicCustomerPresenter> presenterProvider) {
    return new PublicCustomerActivity_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null activity with a NullPointerException, then assigns the result of one
   * presenterProvider.get() call per invocation.
   */
  @Override
  public void injectMembers(PublicCustomerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns the field like injectMembers but with no null check on instance.
   */
  public static void injectPresenter(PublicCustomerActivity instance, Provider<PublicCustomerPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
