/*
 * Dagger MembersInjector that sets a ReceiveMoneySchemeActivity's receiveMoneySchemePresenter
 * field from a provider, either through injectMembers or through the static
 * injectReceiveMoneySchemePresenter helper.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ReceiveMoneySchemePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveMoneySchemeActivity_MembersInjector implements MembersInjector<ReceiveMoneySchemeActivity> {
  private final Provider<ReceiveMoneySchemePresenter> receiveMoneySchemePresenterProvider;

  public ReceiveMoneySchemeActivity_MembersInjector(Provider<ReceiveMoneySchemePresenter> receiveMoneySchemePresenterProvider) {
    // The assert only checks anything when Java assertions are enabled, so a null provider would
    // otherwise surface at the first get().
    assert receiveMoneySchemePresenterProvider != null;
    this.receiveMoneySchemePresenterProvider = receiveMoneySchemePresenterProvider;
  }

  public static MembersInjector<ReceiveMoneySchemeActivity> create(Provider<ReceiveMoneySchemePresenter> receiveMoneySchemePresenterProvider) {
    return new ReceiveMoneySchemeActivity_MembersInjector(receiveMoneySchemePresenterProvider);
  }

  /**
   * Throws a NullPointerException for a null activity, then assigns one provider.get() result per
   * call; whether that result is a new presenter depends on the provider.
   */
  @Override
  public void injectMembers(ReceiveMoneySchemeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.receiveMoneySchemePresenter = receiveMoneySchemePresenterProvider.get();
  }

  /**
   * Assigns the field the same way but without checking instance for null.
   */
  public static void injectReceiveMoneySchemePresenter(
      ReceiveMoneySchemeActivity instance,
      Provider<ReceiveMoneySchemePresenter> receiveMoneySchemePresenterProvider) {
    instance.receiveMoneySchemePresenter = receiveMoneySchemePresenterProvider.get();
  }
}
