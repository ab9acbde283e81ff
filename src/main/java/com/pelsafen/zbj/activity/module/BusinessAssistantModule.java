/*
 * Provides the dependency graph with the single view handed to the constructor, typed as
 * BusinessAssistantContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BusinessAssistantContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as BusinessAssistantContract.View.
 */
@Module
public class BusinessAssistantModule {
    BusinessAssistantContract.View view;

    public BusinessAssistantModule(BusinessAssistantContract.View view) {
        // Null passes through unchecked here; the matching factory's get is where it would be
        // rejected.
        this.view = view;
    }

    @Provides
    BusinessAssistantContract.View provideBusinessAssistantContractView(){
        return view;
    }
}
