/*
 * Stores the view passed in and provides it to Dagger as EditContactContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.EditContactContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as EditContactContract.View.
 */
@Module
public class EditContactModule {
    EditContactContract.View view;

    public EditContactModule(EditContactContract.View view) {
        this.view = view;
    }

    @Provides
    EditContactContract.View provideEditContactContractView(){
        // Returns the stored reference on each call; a null view leads to an exception in the
        // factory's get.
        return view;
    }
}
