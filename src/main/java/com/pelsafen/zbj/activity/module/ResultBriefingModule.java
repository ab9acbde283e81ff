/*
 * Stores the view from its constructor and returns that same instance whenever Dagger requests the
 * view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ResultBriefingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ResultBriefingContract.View.
 */
@Module
public class ResultBriefingModule {
    /**
     * Not null-checked here; a null is caught only by the factory's get().
     */
    ResultBriefingContract.View view;

    public ResultBriefingModule(ResultBriefingContract.View view) {
        this.view = view;
    }

    @Provides
    ResultBriefingContract.View provideResultBriefingContractView(){
        return view;
    }
}
