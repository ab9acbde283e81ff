/*
 * Keeps the view supplied at construction and returns that same instance each time Dagger asks for
 * the view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReportTrendChartContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ReportTrendChartContract.View.
 */
@Module
public class ReportTrendChartModule {
    /**
     * No null check here; a null surfaces only when the factory's get() runs.
     */
    ReportTrendChartContract.View view;

    public ReportTrendChartModule(ReportTrendChartContract.View view) {
        this.view = view;
    }

    @Provides
    ReportTrendChartContract.View provideReportTrendChartContractView(){
        return view;
    }
}
