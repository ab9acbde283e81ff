package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BusinessContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as BusinessContract.View.
 */
@Module
public class BusinessModule {
    BusinessContract.View view;

    public BusinessModule(BusinessContract.View view) {
        this.view = view;
    }

    /**
     * Always returns the constructor's view; a null view makes the factory's get() throw.
     */
    @Provides
    BusinessContract.View provideBusinessContractView(){
        return view;
    }
}
