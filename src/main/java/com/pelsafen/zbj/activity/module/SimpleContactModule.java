/*
 * Stores the view passed to the constructor and returns that same instance whenever
 * SimpleContactContract.View is requested.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.SimpleContactContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as SimpleContactContract.View.
 */
@Module
public class SimpleContactModule {
    SimpleContactContract.View view;

    public SimpleContactModule(SimpleContactContract.View view) {
        this.view = view;
    }

    /**
     * The null check on this value is done by the generated factory, not here.
     */
    @Provides
    SimpleContactContract.View provideSimpleContactContractView(){
        return view;
    }
}
