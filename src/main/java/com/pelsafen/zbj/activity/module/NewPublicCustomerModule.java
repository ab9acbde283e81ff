/*
 * Holds the view given at construction and supplies it to Dagger wherever
 * NewPublicCustomerContract.View is injected.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.NewPublicCustomerContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as NewPublicCustomerContract.View.
 */
@Module
public class NewPublicCustomerModule {
    NewPublicCustomerContract.View view;

    public NewPublicCustomerModule(NewPublicCustomerContract.View view) {
        this.view = view;
    }

    @Provides
    NewPublicCustomerContract.View provideNewPublicCustomerContractView(){
        // Returns the one stored instance, not a copy; a null is rejected by the factory's get.
        return view;
    }
}
