package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.SharerContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as SharerContract.View.
 */
@Module
public class SharerModule {
    /**
     * The provider returns this one instance to every injection that asks for the view.
     */
    SharerContract.View view;

    /**
     * A null view is accepted here and only fails when the factory's get() runs.
     */
    public SharerModule(SharerContract.View view) {
        this.view = view;
    }

    @Provides
    SharerContract.View provideSharerContractView(){
        return view;
    }
}
