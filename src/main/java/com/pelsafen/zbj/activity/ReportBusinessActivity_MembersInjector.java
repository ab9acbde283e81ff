/*
 * Dagger MembersInjector that sets a ReportBusinessActivity's reportBusinessPresenter field from a
 * provider, either through injectMembers or through the static injectReportBusinessPresenter
 * helper.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ReportBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportBusinessActivity_MembersInjector implements MembersInjector<ReportBusinessActivity> {
  private final Provider<ReportBusinessPresenter> reportBusinessPresenterProvider;

  public ReportBusinessActivity_MembersInjector(Provider<ReportBusinessPresenter> reportBusinessPresenterProvider) {
    // The assert only checks anything when Java assertions are enabled.
    assert reportBusinessPresenterProvider != null;
    this.reportBusinessPresenterProvider = reportBusinessPresenterProvider;
  }

  public static MembersInjector<ReportBusinessActivity> create(Provider<ReportBusinessPresenter> reportBusinessPresenterProvider) {
    return new ReportBusinessActivity_MembersInjector(reportBusinessPresenterProvider);
  }

  /**
   * Throws a NullPointerException for a null activity; otherwise it assigns one
   * reportBusinessPresenterProvider.get() result per call.
   */
  @Override
  public void injectMembers(ReportBusinessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reportBusinessPresenter = reportBusinessPresenterProvider.get();
  }

  /**
   * Sets the same field directly, with no null check on instance.
   */
  public static void injectReportBusinessPresenter(
      ReportBusinessActivity instance, Provider<ReportBusinessPresenter> reportBusinessPresenterProvider) {
    instance.reportBusinessPresenter = reportBusinessPresenterProvider.get();
  }
}
