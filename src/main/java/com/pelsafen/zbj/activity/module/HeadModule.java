package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.HeadContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as HeadContract.View.
 */
@Module
public class HeadModule {
    HeadContract.View view;

    /**
     * A null view is accepted here and only rejected by the factory's get().
     */
    public HeadModule(HeadContract.View view) {
        this.view = view;
    }

    @Provides
    HeadContract.View provideHeadContractView(){
        return view;
    }
}
