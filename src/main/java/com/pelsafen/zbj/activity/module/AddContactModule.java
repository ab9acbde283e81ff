/*
 * Supplies the dependency graph with the view passed to the constructor, exposed as
 * AddContactContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddContactContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as AddContactContract.View.
 */
@Module
public class AddContactModule {
    AddContactContract.View view;

    /**
     * A null view is stored without complaint; the factory's get throws when it later reads it.
     */
    public AddContactModule(AddContactContract.View view) {
        this.view = view;
    }

    @Provides
    AddContactContract.View provideAddContactContractView(){
        return view;
    }
}
