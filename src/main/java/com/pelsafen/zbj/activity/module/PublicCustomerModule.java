/*
 * Stores the constructor's view and returns that same instance whenever Dagger asks for the view
 * type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.PublicCustomerContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as PublicCustomerContract.View.
 */
@Module
public class PublicCustomerModule {
    /**
     * Not null-checked here; a null fails only inside the factory's get().
     */
    PublicCustomerContract.View view;

    public PublicCustomerModule(PublicCustomerContract.View view) {
        this.view = view;
    }

    @Provides
    PublicCustomerContract.View providePublicCustomerContractView(){
        return view;
    }
}
