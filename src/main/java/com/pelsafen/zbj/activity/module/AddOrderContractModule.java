/*
 * Supplies the dependency graph with the single view passed in at construction, as
 * AddOrderContractContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddOrderContractContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as AddOrderContractContract.View.
 */
@Module
public class AddOrderContractModule {
    AddOrderContractContract.View view;

    public AddOrderContractModule(AddOrderContractContract.View view) {
        // The view is stored as given, null included; rejection happens later in the factory's
        // get.
        this.view = view;
    }

    @Provides
    AddOrderContractContract.View provideAddOrderContractContractView(){
        return view;
    }
}
