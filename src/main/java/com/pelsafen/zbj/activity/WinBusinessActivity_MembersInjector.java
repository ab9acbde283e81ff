/*
 * Sets a WinBusinessActivity's presenter field from a Provider through Dagger's MembersInjector. A
 * single injector from create can serve every instance. Each call asks the provider again, so
 * sharing depends on the provider.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.WinBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WinBusinessActivity_MembersInjector implements MembersInjector<WinBusinessActivity> {
  private final Provider<WinBusinessPresenter> winBusinessPresenterProvider;

  public WinBusinessActivity_MembersInjector(Provider<WinBusinessPresenter> winBusinessPresenterProvider) {  
    // Checked only when Java assertions are on; otherwise a null provider fails later, at the
    // first injection.
    assert winBusinessPresenterProvider != null;
    this.winBusinessPresenterProvider = winBusinessPresenterProvider;
  }

  public static MembersInjector<WinBusinessActivity> create(Provider<WinBusinessPresenter> winBusinessPresenterProvider) {  
      return new WinBusinessActivity_MembersInjector(winBusinessPresenterProvider);
  }

  @Override
  public void injectMembers(WinBusinessActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.winBusinessPresenter = winBusinessPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on instance.
   */
  public static void injectWinBusinessPresenter(WinBusinessActivity instance, Provider<WinBusinessPresenter> winBusinessPresenterProvider) {
    instance.winBusinessPresenter = winBusinessPresenterProvider.get();
  }
}
