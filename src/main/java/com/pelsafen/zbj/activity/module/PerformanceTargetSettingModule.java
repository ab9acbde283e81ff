/*
 * Stores the view handed to its constructor and gives back that same instance whenever Dagger
 * requests the view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.PerformanceTargetSettingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as PerformanceTargetSettingContract.View.
 */
@Module
public class PerformanceTargetSettingModule {
    /**
     * Not checked for null here; a null surfaces only when the factory's get() runs.
     */
    PerformanceTargetSettingContract.View view;

    public PerformanceTargetSettingModule(PerformanceTargetSettingContract.View view) {
        this.view = view;
    }

    @Provides
    PerformanceTargetSettingContract.View providePerformanceTargetSettingContractView(){
        return view;
    }
}
