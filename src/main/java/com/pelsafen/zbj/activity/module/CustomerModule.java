package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.CustomerContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as CustomerContract.View.
 */
@Module
public class CustomerModule {
    CustomerContract.View view;

    /**
     * A null view is accepted here and only rejected by the factory's get().
     */
    public CustomerModule(CustomerContract.View view) {
        this.view = view;
    }

    @Provides
    CustomerContract.View provideCustomerContractView(){
        return view;
    }
}
