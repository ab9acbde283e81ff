/*
 * Holds the view passed to its constructor and provides it to Dagger for DataBackupsContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.DataBackupsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as DataBackupsContract.View.
 */
@Module
public class DataBackupsModule {
    DataBackupsContract.View view;

    public DataBackupsModule(DataBackupsContract.View view) {
        this.view = view;
    }

    @Provides
    DataBackupsContract.View provideDataBackupsContractView(){
        // Hands back the stored reference, not a copy; a null view is caught by the factory's get.
        return view;
    }
}
