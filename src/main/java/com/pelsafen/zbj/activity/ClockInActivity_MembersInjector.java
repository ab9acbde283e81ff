/*
 * Writes a ClockInPresenter from a Provider into ClockInActivity.clockInPresenter. This happens
 * either through injectMembers on an instance made by the constructor or create, or through the
 * static injectClockInPresenter with a provider supplied by the caller.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ClockInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockInActivity_MembersInjector
        implements MembersInjector<ClockInActivity> {
  private final Provider<ClockInPresenter> clockInPresenterProvider;

  public ClockInActivity_MembersInjector(
      Provider<ClockInPresenter> clockInPresenterProvider) {
    // Active only when assertions are enabled.
    assert clockInPresenterProvider != null;
    this.clockInPresenterProvider = clockInPresenterProvider;
  }

  public static MembersInjector<ClockInActivity> create(
      Provider<ClockInPresenter> clockInPresenterProvider) {
    return new ClockInActivity_MembersInjector(clockInPresenterProvider);
  }

  @Override
  public void injectMembers(ClockInActivity instance) {
    // A null activity fails at once with a NullPointerException and a message, before any
    // presenter is obtained.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clockInPresenter = clockInPresenterProvider.get();
  }

  public static void injectClockInPresenter(
      ClockInActivity instance, Provider<ClockInPresenter> clockInPresenterProvider) {
    instance.clockInPresenter = clockInPresenterProvider.get();
  }
}
