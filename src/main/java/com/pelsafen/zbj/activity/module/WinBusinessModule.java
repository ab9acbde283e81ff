/*
 * Dagger module that holds the view passed to its constructor and supplies that same instance
 * wherever a WinBusinessContract.View is injected.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.WinBusinessContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WinBusinessModule {
    /**
     * Set once by the constructor and returned unchanged by the provider method below.
     */
    WinBusinessContract.View view;

    public WinBusinessModule(WinBusinessContract.View view) {
        this.view = view;
    }

    @Provides
    WinBusinessContract.View provideWinBusinessContractView(){
        return view;
    }
}
