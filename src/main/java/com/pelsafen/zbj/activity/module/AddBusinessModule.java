/*
 * Holds the view passed to its constructor and returns that same object whenever an
 * AddBusinessContract.View is requested.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddBusinessContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as AddBusinessContract.View.
 */
@Module
public class AddBusinessModule {
    /**
     * Set only by the constructor.
     */
    AddBusinessContract.View view;

    public AddBusinessModule(AddBusinessContract.View view) {
        this.view = view;
    }

    @Provides
    AddBusinessContract.View provideAddBusinessContractView(){
        return view;
    }
}
