/*
 * Writes ReportTaskActivity's presenter field from a Provider under Dagger's MembersInjector
 * contract. A component uses injectMembers, and the static method repeats the write for a supplied
 * instance.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ReportTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportTaskActivity_MembersInjector implements MembersInjector<ReportTaskActivity> {
    /**
     * Each injection calls get() again; the provider's scope decides whether the same presenter
     * comes back.
     */
    private final Provider<ReportTaskPresenter> reportTaskPresenterProvider;

    public ReportTaskActivity_MembersInjector(Provider<ReportTaskPresenter> reportTaskPresenterProvider) {
        // Active only with assertions enabled.
        assert reportTaskPresenterProvider != null;
        this.reportTaskPresenterProvider = reportTaskPresenterProvider;
    }

    public static MembersInjector<ReportTaskActivity> create(Provider<ReportTaskPresenter> reportTaskPresenterProvider) {
        return new ReportTaskActivity_MembersInjector(reportTaskPresenterProvider);
    }

    @Override
    public void injectMembers(ReportTaskActivity instance) {
        // Null targets are rejected with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.reportTaskPresenter = reportTaskPresenterProvider.get();
    }

    /**
     * There is no null guard here, so a null instance throws NullPointerException.
     */
    public static void injectReportTaskPresenter(ReportTaskActivity instance, Provider<ReportTaskPresenter> reportTaskPresenterProvider) {
        instance.reportTaskPresenter = reportTaskPresenterProvider.get();
    }
}
