/*
 * Sets a TaskActivity's presenter field from a Provider through Dagger's MembersInjector. Each
 * injection asks the provider again and rejects a null activity.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.TaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskActivity_MembersInjector implements MembersInjector<TaskActivity> {
  private final Provider<TaskPresenter> presenterProvider;

  public TaskActivity_MembersInjector(Provider<TaskPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskActivity> create(Provider<TaskPresenter> presenterProvider) {  
      return new TaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on instance.
   */
  public static void injectPresenter(TaskActivity instance, Provider<TaskPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
