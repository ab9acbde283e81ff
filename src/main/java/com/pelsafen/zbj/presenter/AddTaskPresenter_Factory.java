/*
 * Dagger factory for AddTaskPresenter. Each get call builds a new presenter from the Context and
 * view the providers supply, and the static methods create the factory or construct a presenter
 * without one.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.AddTaskContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTaskPresenter_Factory implements Factory<AddTaskPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<AddTaskContract.View> viewProvider;

    public AddTaskPresenter_Factory(Provider<Context> contextProvider, Provider<AddTaskContract.View> viewProvider){
        // These null checks depend on Java assertions being enabled. With assertions off, a null
        // provider surfaces only when get dereferences it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public AddTaskPresenter get() {
        return new AddTaskPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<AddTaskPresenter> create(Provider<Context> contextProvider, Provider<AddTaskContract.View> viewProvider) {
        return new AddTaskPresenter_Factory(contextProvider, viewProvider);
    }

    public static AddTaskPresenter newAddTaskPresenter(Context context, AddTaskContract.View view) {
        return new AddTaskPresenter(context, view);
    }
}
