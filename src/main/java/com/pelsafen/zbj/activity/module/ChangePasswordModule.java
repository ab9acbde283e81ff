/*
 * Supplies the injector with the view handed in at construction, as ChangePasswordContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ChangePasswordContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ChangePasswordContract.View.
 */
@Module
public class ChangePasswordModule {
    ChangePasswordContract.View view;

    public ChangePasswordModule(ChangePasswordContract.View view) {
        // A null view is kept as given; rejection happens later, in the factory's get.
        this.view = view;
    }

    @Provides
    ChangePasswordContract.View provideChangePasswordContractView(){
        return view;
    }
}
