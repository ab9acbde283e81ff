/*
 * Assigns ReportCustomerActivity's presenter field from a Provider under Dagger's MembersInjector
 * contract. A component calls injectMembers, while the static helper does the same assignment for
 * an instance it is given.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ReportCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportCustomerActivity_MembersInjector implements MembersInjector<ReportCustomerActivity> {
    /**
     * Queried again on every injection, so whether activities share one presenter depends on the
     * provider's scope.
     */
    private final Provider<ReportCustomerPresenter> reportCustomerPresenterProvider;

    public ReportCustomerActivity_MembersInjector(Provider<ReportCustomerPresenter> reportCustomerPresenterProvider) {
        // Evaluated only when Java assertions are enabled at runtime.
        assert reportCustomerPresenterProvider != null;
        this.reportCustomerPresenterProvider = reportCustomerPresenterProvider;
    }

    public static MembersInjector<ReportCustomerActivity> create(Provider<ReportCustomerPresenter> reportCustomerPresenterProvider) {
        return new ReportCustomerActivity_MembersInjector(reportCustomerPresenterProvider);
    }

    @Override
    public void injectMembers(ReportCustomerActivity instance) {
        // Rejects a null target up front with a descriptive message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.reportCustomerPresenter = reportCustomerPresenterProvider.get();
    }

    /**
     * Does no null check, so a null instance fails with a bare NullPointerException on the field
     * write.
     */
    public static void injectReportCustomerPresenter(ReportCustomerActivity instance, Provider<ReportCustomerPresenter> reportCustomerPresenterProvider) {
        instance.reportCustomerPresenter = reportCustomerPresenterProvider.get();
    }
}
