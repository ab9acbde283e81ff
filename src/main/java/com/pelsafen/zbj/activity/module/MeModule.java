package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.MeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as MeContract.View.
 */
@Module
public class MeModule {
    MeContract.View view;

    /**
     * A null view is accepted here and only rejected by the factory's get().
     */
    public MeModule(MeContract.View view) {
        this.view = view;
    }

    @Provides
    MeContract.View provideMeContractView(){
        return view;
    }
}
