/*
 * Holds the view passed to its constructor and returns that exact instance on each Dagger request
 * for the view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ResultBriefingListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ResultBriefingListContract.View.
 */
@Module
public class ResultBriefingListModule {
    /**
     * Left unchecked here; a null fails only in the factory's get().
     */
    ResultBriefingListContract.View view;

    public ResultBriefingListModule(ResultBriefingListContract.View view) {
        this.view = view;
    }

    @Provides
    ResultBriefingListContract.View provideResultBriefingListContractView(){
        return view;
    }
}
