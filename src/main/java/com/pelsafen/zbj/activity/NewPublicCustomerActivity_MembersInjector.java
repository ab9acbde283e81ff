/*
 * Injects a NewPublicCustomerPresenter into NewPublicCustomerActivity.presenter; create and the
 * constructor keep one provider, and injectMembers, after rejecting a null activity, calls get()
 * on it once per injection.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.NewPublicCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPublicCustomerActivity_MembersInjector implements MembersInjector<NewPublicCustomerActivity> {
  private final Provider<NewPublicCustomerPresenter> presenterProvider;

  public NewPublicCustomerActivity_MembersInjector(Provider<NewPublicCustomerPresenter> presenterProvider) {  
    // Active only when assertions are enabled, so a null provider is otherwise stored and fails on
    // the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewPublicCustomerActivity> create(Provider<NewPublicCustomerPresenter> presenterProvider) {  
    return new NewPublicCustomerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewPublicCustomerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form has no null check on the activity.
   */
  public static void injectPresenter(NewPublicCustomerActivity instance, Provider<NewPublicCustomerPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
