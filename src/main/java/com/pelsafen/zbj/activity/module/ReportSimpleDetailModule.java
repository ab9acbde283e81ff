/*
 * Keeps the view given to its constructor and returns that exact instance whenever Dagger needs
 * the view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReportSimpleDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ReportSimpleDetailContract.View.
 */
@Module
public class ReportSimpleDetailModule {
    /**
     * Left without a null check; a null is caught only by the factory's get().
     */
    ReportSimpleDetailContract.View view;

    public ReportSimpleDetailModule(ReportSimpleDetailContract.View view) {
        this.view = view;
    }

    @Provides
    ReportSimpleDetailContract.View provideReportSimpleDetailContractView(){
        return view;
    }
}
