/*
 * Keeps the view object handed to the constructor and returns that same object each time the
 * component asks for a SharerDetailsContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.SharerDetailsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as SharerDetailsContract.View.
 */
@Module
public class SharerDetailsModule {
    SharerDetailsContract.View view;

    public SharerDetailsModule(SharerDetailsContract.View view) {
        this.view = view;
    }

    /**
     * This method does no null check of its own; the factory's get() performs it.
     */
    @Provides
    SharerDetailsContract.View provideSharerDetailsContractView(){
        return view;
    }
}
