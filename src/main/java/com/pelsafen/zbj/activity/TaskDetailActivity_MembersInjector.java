/*
 * Fills TaskDetailActivity's presenter field. create keeps a provider, and injectMembers writes
 * one provider.get() result into the activity every time it runs.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.TaskDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TaskDetailActivity.presenter from the provider; the field must stay package-private.
 */
public final class TaskDetailActivity_MembersInjector
    implements MembersInjector<TaskDetailActivity> {
  private final Provider<TaskDetailPresenter> presenterProvider;

  public TaskDetailActivity_MembersInjector(
      Provider<TaskDetailPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskDetailActivity> create(
      Provider<TaskDetailPresenter> presenterProvider) {
      return new TaskDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskDetailActivity instance) {
    // A null activity is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice may install a different presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same field write as injectMembers, without the null check.
   */
  public static void injectPresenter(
      TaskDetailActivity instance, Provider<TaskDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
