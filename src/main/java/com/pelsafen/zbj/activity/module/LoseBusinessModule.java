/*
 * Stores the view given at construction and provides it to Dagger as LoseBusinessContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.LoseBusinessContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as LoseBusinessContract.View.
 */
@Module
public class LoseBusinessModule {
    LoseBusinessContract.View view;

    public LoseBusinessModule(LoseBusinessContract.View view) {
        this.view = view;
    }

    @Provides
    LoseBusinessContract.View provideLoseBusinessContractView(){
        // Returns the stored instance on every call; a null is rejected later by the factory's
        // get.
        return view;
    }
}
