/*
 * Supplies the dependency graph with the view given at construction, as CanViewDailyContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.CanViewDailyContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as CanViewDailyContract.View.
 */
@Module
public class CanViewDailyModule {
    CanViewDailyContract.View view;

    public CanViewDailyModule(CanViewDailyContract.View view) {
        // Stored without checking; a null view is caught only by the factory's get.
        this.view = view;
    }

    @Provides
    CanViewDailyContract.View provideCanViewDailyContractView(){
        return view;
    }
}
