/*
 * Fills ReportTrendChartActivity's presenter field from a Provider under Dagger's MembersInjector
 * contract. A component calls injectMembers, and the static helper performs the same assignment on
 * a given instance.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ReportTrendChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportTrendChartActivity_MembersInjector implements MembersInjector<ReportTrendChartActivity> {
    /**
     * Queried on every injection, so instance reuse depends on how the provider is scoped.
     */
    private final Provider<ReportTrendChartPresenter> reportTrendChartPresenterProvider;

    public ReportTrendChartActivity_MembersInjector(Provider<ReportTrendChartPresenter> reportTrendChartPresenterProvider) {
        // Takes effect only when assertions are switched on.
        assert reportTrendChartPresenterProvider != null;
        this.reportTrendChartPresenterProvider = reportTrendChartPresenterProvider;
    }

    public static MembersInjector<ReportTrendChartActivity> create(Provider<ReportTrendChartPresenter> reportTrendChartPresenterProvider) {
        return new ReportTrendChartActivity_MembersInjector(reportTrendChartPresenterProvider);
    }

    @Override
    public void injectMembers(ReportTrendChartActivity instance) {
        // Fails fast with an explicit message when handed null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.reportTrendChartPresenter = reportTrendChartPresenterProvider.get();
    }

    /**
     * Has no null guard, so a null instance produces a NullPointerException on the write.
     */
    public static void injectReportTrendChartPresenter(ReportTrendChartActivity instance, Provider<ReportTrendChartPresenter> reportTrendChartPresenterProvider) {
        instance.reportTrendChartPresenter = reportTrendChartPresenterProvider.get();
    }
}
