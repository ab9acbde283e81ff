/*
 * Keeps the view passed to its constructor and exposes it to Dagger wherever
 * CustomerDetailsContract.View is injected.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.CustomerDetailsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as CustomerDetailsContract.View.
 */
@Module
public class CustomerDetailsModule {
    CustomerDetailsContract.View view;

    public CustomerDetailsModule(CustomerDetailsContract.View view) {
        this.view = view;
    }

    @Provides
    CustomerDetailsContract.View provideCustomerDetailsContractView(){
        // Returns the stored instance itself, so every injection shares one view; a null here is
        // rejected by the factory's get.
        return view;
    }
}
