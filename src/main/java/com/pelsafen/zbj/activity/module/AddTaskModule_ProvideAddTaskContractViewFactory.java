/*
 * Makes AddTaskModule's view available as a Factory: create wraps the module, and get asks it anew
 * on each call and throws if the answer is null.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.AddTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the view binding of AddTaskModule.
 */
public final class AddTaskModule_ProvideAddTaskContractViewFactory implements Factory<AddTaskContract.View> {
    private final AddTaskModule module;

    public AddTaskModule_ProvideAddTaskContractViewFactory(AddTaskModule module) {
        // Enforced only when the JVM has assertions on; otherwise a null module fails inside get.
        assert module != null;
        this.module = module;
    }

    @Override
    public AddTaskContract.View get() {
        // A null view from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideAddTaskContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddTaskContract.View> create(AddTaskModule module) {
        return new AddTaskModule_ProvideAddTaskContractViewFactory(module);
    }

    /** Proxies {@link AddTaskModule#provideAddTaskContractView()}. */
    public static AddTaskContract.View proxyProvideAddTaskContractView(
            AddTaskModule instance) {
        // Direct call with no null check, unlike get.
        return instance.provideAddTaskContractView();
    }
}
