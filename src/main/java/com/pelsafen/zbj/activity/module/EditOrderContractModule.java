/*
 * Holds the view passed to its constructor and exposes it to Dagger wherever
 * EditOrderContractContract.View is requested.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.EditOrderContractContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as EditOrderContractContract.View.
 */
@Module
public class EditOrderContractModule {
    EditOrderContractContract.View view;

    public EditOrderContractModule(EditOrderContractContract.View view) {
        this.view = view;
    }

    @Provides
    EditOrderContractContract.View provideEditOrderContractContractView(){
        // Returns the same stored reference each time; a null here is turned into an exception by
        // the factory's get.
        return view;
    }
}
