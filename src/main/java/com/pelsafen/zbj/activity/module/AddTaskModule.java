package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddTaskContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as AddTaskContract.View.
 */
@Module
public class AddTaskModule {
    AddTaskContract.View view;

    public AddTaskModule(AddTaskContract.View view) {
        this.view = view;
    }

    /**
     * Always returns the constructor's view; a null view makes the factory's get() throw.
     */
    @Provides
    AddTaskContract.View provideAddTaskContractView(){
        return view;
    }
}
