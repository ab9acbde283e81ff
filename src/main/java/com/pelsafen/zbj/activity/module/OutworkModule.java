package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.OutworkContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as OutworkContract.View.
 */
@Module
public class OutworkModule {
    OutworkContract.View view;

    public OutworkModule(OutworkContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view unchanged; a null view makes the factory's get() throw.
     */
    @Provides
    OutworkContract.View provideOutworkContractView(){
        return view;
    }
}
