/*
 * Stores the constructor's view and returns that same instance on every Dagger request for the
 * view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReportTaskContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ReportTaskContract.View.
 */
@Module
public class ReportTaskModule {
    /**
     * Not null-checked here; a null only fails inside the factory's get().
     */
    ReportTaskContract.View view;

    public ReportTaskModule(ReportTaskContract.View view) {
        this.view = view;
    }

    @Provides
    ReportTaskContract.View provideReportTaskContractView(){
        return view;
    }
}
