/*
 * Dagger Factory for TaskDetailPresenter. Each get() takes one Context and one view from the
 * stored providers and constructs a new presenter with them. create returns a factory for a pair
 * of providers. newTaskDetailPresenter reaches the package-private constructor for callers that
 * hold the values directly.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.TaskDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetailPresenter_Factory implements Factory<TaskDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TaskDetailContract.View> viewProvider;

  public TaskDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<TaskDetailContract.View> viewProvider) {
    // These null checks depend on Java assertions being enabled and are skipped otherwise.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TaskDetailPresenter get() {
    return new TaskDetailPresenter(
        contextProvider.get(), viewProvider.get());
  }

  public static Factory<TaskDetailPresenter> create(
      Provider<Context> contextProvider,
      Provider<TaskDetailContract.View> viewProvider) {
    return new TaskDetailPresenter_Factory(contextProvider, viewProvider);
  }

  public static TaskDetailPresenter newTaskDetailPresenter(Context context, TaskDetailContract.View view) {
    return new TaskDetailPresenter(context, view);
  }
}
