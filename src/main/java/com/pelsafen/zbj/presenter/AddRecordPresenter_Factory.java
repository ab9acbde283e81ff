/*
 * Dagger factory that builds a new AddRecordPresenter from a Context provider and a view provider
 * on each get call. Its static helpers either create the factory or build a presenter directly.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.AddRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRecordPresenter_Factory implements Factory<AddRecordPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<AddRecordContract.View> viewProvider;

    public AddRecordPresenter_Factory(Provider<Context> contextProvider, Provider<AddRecordContract.View> viewProvider){
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider
        // fails later, when get dereferences it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public AddRecordPresenter get() {
        return new AddRecordPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<AddRecordPresenter> create(Provider<Context> contextProvider, Provider<AddRecordContract.View> viewProvider) {
        return new AddRecordPresenter_Factory(contextProvider, viewProvider);
    }

    public static AddRecordPresenter newAddRecordPresenter(Context context, AddRecordContract.View view) {
        return new AddRecordPresenter(context, view);
    }
}
