/*
 * Keeps the view given at construction and returns that same instance every time Dagger needs the
 * view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ResultsTheDetailsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ResultsTheDetailsContract.View.
 */
@Module
public class ResultsTheDetailsModule {
    /**
     * No null check here; a null only fails once the factory's get() runs.
     */
    ResultsTheDetailsContract.View view;

    public ResultsTheDetailsModule(ResultsTheDetailsContract.View view) {
        this.view = view;
    }

    @Provides
    ResultsTheDetailsContract.View provideResultsTheDetailsContractView(){
        return view;
    }
}
