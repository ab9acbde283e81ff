/*
 * Dagger MembersInjector that sets AddTaskActivity's package-private presenter field from a
 * Provider<AddTaskPresenter>.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.AddTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTaskActivity_MembersInjector
    implements MembersInjector<AddTaskActivity> {
  private final Provider<AddTaskPresenter> presenterProvider;

  public AddTaskActivity_MembersInjector(
      Provider<AddTaskPresenter> presenterProvider) {  
    // Enforced only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddTaskActivity> create(
      Provider<AddTaskPresenter> presenterProvider) {
      return new AddTaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddTaskActivity instance) {
    // A null target is rejected with NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check on the instance; it also calls get() once per invocation.
   */
  public static void injectPresenter(
      AddTaskActivity instance, Provider<AddTaskPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
