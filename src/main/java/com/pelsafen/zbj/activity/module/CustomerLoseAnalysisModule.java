/*
 * Keeps the view given at construction and hands it to Dagger as the binding for
 * CustomerLoseAnalysisContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.CustomerLoseAnalysisContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as CustomerLoseAnalysisContract.View.
 */
@Module
public class CustomerLoseAnalysisModule {
    CustomerLoseAnalysisContract.View view;

    public CustomerLoseAnalysisModule(CustomerLoseAnalysisContract.View view) {
        this.view = view;
    }

    @Provides
    CustomerLoseAnalysisContract.View provideCustomerLoseAnalysisContractView(){
        // Returns the same stored reference on every call; passing null to the constructor leads
        // to a failure later, in the factory's get.
        return view;
    }
}
