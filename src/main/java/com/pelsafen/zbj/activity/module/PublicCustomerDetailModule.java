/*
 * Keeps the view passed to its constructor and returns that same instance on every Dagger request
 * for the view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.PublicCustomerDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as PublicCustomerDetailContract.View.
 */
@Module
public class PublicCustomerDetailModule {
    /**
     * No null check here; a null only fails later, in the factory's get().
     */
    PublicCustomerDetailContract.View view;

    public PublicCustomerDetailModule(PublicCustomerDetailContract.View view) {
        this.view = view;
    }

    @Provides
    PublicCustomerDetailContract.View providePublicCustomerDetailContractView(){
        return view;
    }
}
