/*
 * Turns TaskDetailModule's provider into a Factory. get() calls the module each time and refuses a
 * null view. The static proxy calls it with no check.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.TaskDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of TaskDetailModule.
 */
public final class TaskDetailModule_ProvideTaskDetailContractViewFactory implements Factory<TaskDetailContract.View> {
    private final TaskDetailModule module;

    public TaskDetailModule_ProvideTaskDetailContractViewFactory(TaskDetailModule module) {
        // The assert is enforced only with -ea. Otherwise a null module stays stored until get()
        // throws a NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public TaskDetailContract.View get() {
        // The provider is not @Nullable, so a null result raises a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideTaskDetailContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaskDetailContract.View> create(TaskDetailModule module) {
        return new TaskDetailModule_ProvideTaskDetailContractViewFactory(module);
    }

    /** Proxies {@link TaskDetailModule#provideTaskDetailContractView()}. */
    public static TaskDetailContract.View proxyProvideTaskDetailContractView(
            TaskDetailModule instance) {
        // Unlike get(), a null view is returned here unchanged.
        return instance.provideTaskDetailContractView();
    }
}
