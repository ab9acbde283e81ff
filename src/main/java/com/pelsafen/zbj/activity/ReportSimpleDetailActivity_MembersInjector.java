/*
 * Assigns ReportSimpleDetailActivity's presenter field from a Provider under Dagger's
 * MembersInjector contract. injectMembers serves a component, and the static helper performs the
 * same write for a given instance.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ReportSimpleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportSimpleDetailActivity_MembersInjector implements MembersInjector<ReportSimpleDetailActivity> {
    /**
     * Asked for a value on each injection, so presenter sharing between activity instances follows
     * the provider's scope.
     */
    private final Provider<ReportSimpleDetailPresenter> reportSimpleDetailPresenterProvider;

    public ReportSimpleDetailActivity_MembersInjector(Provider<ReportSimpleDetailPresenter> reportSimpleDetailPresenterProvider) {
        // Only checked when assertions are enabled in the JVM.
        assert reportSimpleDetailPresenterProvider != null;
        this.reportSimpleDetailPresenterProvider = reportSimpleDetailPresenterProvider;
    }

    public static MembersInjector<ReportSimpleDetailActivity> create(Provider<ReportSimpleDetailPresenter> reportSimpleDetailPresenterProvider) {
        return new ReportSimpleDetailActivity_MembersInjector(reportSimpleDetailPresenterProvider);
    }

    @Override
    public void injectMembers(ReportSimpleDetailActivity instance) {
        // A null target is refused with an explicit message rather than failing on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.reportSimpleDetailPresenter = reportSimpleDetailPresenterProvider.get();
    }

    /**
     * Skips the null check, so passing null throws a plain NullPointerException on the assignment.
     */
    public static void injectReportSimpleDetailPresenter(ReportSimpleDetailActivity instance, Provider<ReportSimpleDetailPresenter> reportSimpleDetailPresenterProvider) {
        instance.reportSimpleDetailPresenter = reportSimpleDetailPresenterProvider.get();
    }
}
