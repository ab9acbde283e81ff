/*
 * Supplies the dependency graph with the view passed in at construction, as
 * BusinessDetailContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BusinessDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as BusinessDetailContract.View.
 */
@Module
public class BusinessDetailModule {
    BusinessDetailContract.View view;

    public BusinessDetailModule(BusinessDetailContract.View view) {
        // A null view is stored as given; the factory's get throws when it reads it.
        this.view = view;
    }

    @Provides
    BusinessDetailContract.View provideBusinessDetailContractView(){
        return view;
    }
}
