package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.HomePageContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as HomePageContract.View.
 */
@Module
public class HomePageModule {
    HomePageContract.View view;

    /**
     * A null view is accepted here and only rejected by the factory's get().
     */
    public HomePageModule(HomePageContract.View view) {
        this.view = view;
    }

    @Provides
    HomePageContract.View provideHomePageContractView(){
        return view;
    }
}
