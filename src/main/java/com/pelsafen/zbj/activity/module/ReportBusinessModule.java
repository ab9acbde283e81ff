/*
 * Stores the view from its constructor and returns that same instance whenever Dagger requests the
 * view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReportBusinessContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ReportBusinessContract.View.
 */
@Module
public class ReportBusinessModule {
    /**
     * No null check here; a null surfaces only in the factory's get().
     */
    ReportBusinessContract.View view;

    public ReportBusinessModule(ReportBusinessContract.View view) {
        this.view = view;
    }

    @Provides
    ReportBusinessContract.View provideReportBusinessContractView(){
        return view;
    }
}
