/*
 * Fills CanViewDailyActivity's presenter field from a stored Provider. The constructor or create
 * wraps the provider, and injectMembers or the static injectPresenter takes one presenter from it
 * per call and assigns it.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.CanViewDailyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CanViewDailyActivity_MembersInjector
        implements MembersInjector<CanViewDailyActivity> {
  private final Provider<CanViewDailyPresenter> presenterProvider;

  public CanViewDailyActivity_MembersInjector(
      Provider<CanViewDailyPresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CanViewDailyActivity> create(
      Provider<CanViewDailyPresenter> presenterProvider) {
    return new CanViewDailyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CanViewDailyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null, so the caller must pass a
   * non-null activity.
   */
  public static void injectPresenter(
      CanViewDailyActivity instance, Provider<CanViewDailyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
