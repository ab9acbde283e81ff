/*
 * Supplies the injector with the view given at construction, as BindingPhoneContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BindingPhoneContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as BindingPhoneContract.View.
 */
@Module
public class BindingPhoneModule {
    BindingPhoneContract.View view;

    public BindingPhoneModule(BindingPhoneContract.View view) {
        // Stores the reference unchecked; a null here is caught only later, by the factory's get.
        this.view = view;
    }

    @Provides
    BindingPhoneContract.View provideBindingPhoneContractView(){
        return view;
    }
}
