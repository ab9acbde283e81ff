/*
 * Holds the view given at construction and hands out that same instance for every
 * TaskDetailContract.View request.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.TaskDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as TaskDetailContract.View.
 */
@Module
public class TaskDetailModule {
    TaskDetailContract.View view;

    public TaskDetailModule(TaskDetailContract.View view) {
        this.view = view;
    }

    /**
     * Any null returned here is caught by the factory's get(), not by this method.
     */
    @Provides
    TaskDetailContract.View provideTaskDetailContractView(){
        return view;
    }
}
