/*
 * Gives the component TaskModule's view through Factory.get(), which re-asks the module on each
 * call and rejects null. The static proxy returns the value unchecked.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.TaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of TaskModule.
 */
public final class TaskModule_ProvideTaskContractViewFactory implements Factory<TaskContract.View> {
    private final TaskModule module;

    public TaskModule_ProvideTaskContractViewFactory(TaskModule module) {
        // This check only happens when assertions are on. Otherwise a null module fails at the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public TaskContract.View get() {
        // Throws a NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(
                module.provideTaskContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaskContract.View> create(TaskModule module) {
        return new TaskModule_ProvideTaskContractViewFactory(module);
    }

    /** Proxies {@link TaskModule#provideTaskContractView()}. */
    public static TaskContract.View proxyProvideTaskContractView(
            TaskModule instance) {
        // Returns the module's value without the null check that get() applies.
        return instance.provideTaskContractView();
    }
}
