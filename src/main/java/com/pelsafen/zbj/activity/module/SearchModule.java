package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.SearchContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as SearchContract.View.
 */
@Module
public class SearchModule {
    SearchContract.View view;

    public SearchModule(SearchContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view unchanged; a null view makes the factory's get() throw.
     */
    @Provides
    SearchContract.View provideSearchContractView(){
        return view;
    }
}
