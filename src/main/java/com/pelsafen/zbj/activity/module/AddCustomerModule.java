/*
 * Hands the dependency graph the view given to the constructor, typed as AddCustomerContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddCustomerContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as AddCustomerContract.View.
 */
@Module
public class AddCustomerModule {
    AddCustomerContract.View view;

    public AddCustomerModule(AddCustomerContract.View view) {
        // Null is accepted here; the matching factory's get rejects it only when the view is
        // requested.
        this.view = view;
    }

    @Provides
    AddCustomerContract.View provideAddCustomerContractView(){
        return view;
    }
}
