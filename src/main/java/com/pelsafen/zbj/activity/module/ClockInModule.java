package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ClockInContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ClockInContract.View.
 */
@Module
public class ClockInModule {
    ClockInContract.View view;

    public ClockInModule(ClockInContract.View view) {
        this.view = view;
    }

    /**
     * Always returns the constructor's view; a null view makes the factory's get() throw.
     */
    @Provides
    ClockInContract.View provideClockInContractView(){
        return view;
    }
}
