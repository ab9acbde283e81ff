/*
 * Dagger Factory for TaskPresenter that keeps a Context provider and a view provider. Each get()
 * constructs a new TaskPresenter from one value of each. create wraps the providers in a factory,
 * and newTaskPresenter builds a presenter straight from values.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.TaskContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskPresenter_Factory implements Factory<TaskPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TaskContract.View> viewProvider;

  public TaskPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<TaskContract.View> viewProvider) {
    // Checked only when Java assertions are enabled at runtime.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TaskPresenter get() {
    return new TaskPresenter(
        contextProvider.get(), viewProvider.get());
  }

  public static Factory<TaskPresenter> create(
      Provider<Context> contextProvider,
      Provider<TaskContract.View> viewProvider) {
    return new TaskPresenter_Factory(contextProvider, viewProvider);
  }

  public static TaskPresenter newTaskPresenter(Context context, TaskContract.View view) {
    return new TaskPresenter(context, view);
  }
}
