package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddRecordContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as AddRecordContract.View.
 */
@Module
public class AddRecordModule {
    AddRecordContract.View view;

    public AddRecordModule(AddRecordContract.View view) {
        this.view = view;
    }

    /**
     * Always returns the constructor's view; a null view makes the factory's get() throw.
     */
    @Provides
    AddRecordContract.View provideAddRecordContractView(){
        return view;
    }
}
