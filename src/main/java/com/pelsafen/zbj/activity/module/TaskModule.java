package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.TaskContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as TaskContract.View.
 */
@Module
public class TaskModule {
    /**
     * The provider returns this one instance to every injection of the view.
     */
    TaskContract.View view;

    /**
     * A null view is accepted here and only fails when the factory's get() runs.
     */
    public TaskModule(TaskContract.View view) {
        this.view = view;
    }

    @Provides
    TaskContract.View provideTaskContractView(){
        return view;
    }
}
