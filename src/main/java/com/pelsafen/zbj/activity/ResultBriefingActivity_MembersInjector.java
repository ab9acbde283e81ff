/*
 * Assigns ResultBriefingActivity's presenter field from a Provider under Dagger's MembersInjector
 * contract. A component invokes injectMembers, and the static helper does the identical write for
 * an instance passed in.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.ResultBriefingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultBriefingActivity_MembersInjector implements MembersInjector<ResultBriefingActivity> {
    /**
     * get() is called per injection, so whether presenters are shared follows the provider's
     * scope.
     */
    private final Provider<ResultBriefingPresenter> resultBriefingPresenterProvider;

    public ResultBriefingActivity_MembersInjector(Provider<ResultBriefingPresenter> resultBriefingPresenterProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert resultBriefingPresenterProvider != null;
        this.resultBriefingPresenterProvider = resultBriefingPresenterProvider;
    }

    public static MembersInjector<ResultBriefingActivity> create(Provider<ResultBriefingPresenter> resultBriefingPresenterProvider) {
        return new ResultBriefingActivity_MembersInjector(resultBriefingPresenterProvider);
    }

    @Override
    public void injectMembers(ResultBriefingActivity instance) {
        // Throws with an explanatory message instead of attempting a write to null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.resultBriefingPresenter = resultBriefingPresenterProvider.get();
    }

    /**
     * No null check is done, so a null instance raises NullPointerException at the assignment.
     */
    public static void injectResultBriefingPresenter(ResultBriefingActivity instance, Provider<ResultBriefingPresenter> resultBriefingPresenterProvider) {
        instance.resultBriefingPresenter = resultBriefingPresenterProvider.get();
    }
}
