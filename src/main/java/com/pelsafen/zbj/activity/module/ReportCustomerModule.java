/*
 * Holds the view passed at construction and returns that same instance on each Dagger request for
 * the view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReportCustomerContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ReportCustomerContract.View.
 */
@Module
public class ReportCustomerModule {
    /**
     * Not checked here; a null fails only once the factory's get() runs.
     */
    ReportCustomerContract.View view;

    public ReportCustomerModule(ReportCustomerContract.View view) {
        this.view = view;
    }

    @Provides
    ReportCustomerContract.View provideReportCustomerContractView(){
        return view;
    }
}
