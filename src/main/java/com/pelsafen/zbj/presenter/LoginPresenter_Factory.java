/*
 * Supplies LoginPresenter instances through Dagger's Factory interface, in the same shape as the
 * other presenter factories. get constructs a presenter from the current Context and login view
 * provider values, create wraps the two providers, and newLoginPresenter builds one from plain
 * arguments.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginContract.View> loginViewProvider;

  public LoginPresenter_Factory(
          Provider<Context> contextProvider, Provider<LoginContract.View> loginViewProvider) {
    // These null checks run only with Java assertions enabled; otherwise a null provider first
    // fails when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginViewProvider != null;
    this.loginViewProvider = loginViewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Asks both providers on every call, so each call returns a separately constructed presenter.
    return new LoginPresenter(contextProvider.get(), loginViewProvider.get());
  }

  public static Factory<LoginPresenter> create(
          Provider<Context> contextProvider, Provider<LoginContract.View> loginViewProvider) {
    return new LoginPresenter_Factory(contextProvider, loginViewProvider);
  }

  /** Proxies {@link LoginPresenter#LoginPresenter(Context, LoginContract.View)}. */
  public static LoginPresenter newLoginPresenter(Context context, LoginContract.View view) {
    // Builds the presenter directly, with no provider lookup.
    return new LoginPresenter(context, view);
  }
}
