/*
 * Keeps the view given at construction and supplies it to Dagger as EditBusinessContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.EditBusinessContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as EditBusinessContract.View.
 */
@Module
public class EditBusinessModule {
    EditBusinessContract.View view;

    public EditBusinessModule(EditBusinessContract.View view) {
        this.view = view;
    }

    @Provides
    EditBusinessContract.View provideEditBusinessContractView(){
        // Every call returns this same instance; a null stored here is rejected by the factory's
        // get.
        return view;
    }
}
