/*
 * Hands the injector the view supplied to the constructor, exposed as BusinessStageContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BusinessStageContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as BusinessStageContract.View.
 */
@Module
public class BusinessStageModule {
    BusinessStageContract.View view;

    public BusinessStageModule(BusinessStageContract.View view) {
        // Null is accepted here and is only rejected later, when the factory's get requests the
        // view.
        this.view = view;
    }

    @Provides
    BusinessStageContract.View provideBusinessStageContractView(){
        return view;
    }
}
