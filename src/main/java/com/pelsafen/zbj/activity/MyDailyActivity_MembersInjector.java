/*
 * Writes a MyDailyPresenter into MyDailyActivity.presenter by calling the stored provider's get();
 * injectMembers rejects a null activity first, while the static injectPresenter takes the provider
 * as an argument and skips that check.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.MyDailyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDailyActivity_MembersInjector implements MembersInjector<MyDailyActivity> {
  private final Provider<MyDailyPresenter> presenterProvider;

  public MyDailyActivity_MembersInjector(Provider<MyDailyPresenter> presenterProvider) {  
    // Enforced only with assertions enabled; a null provider otherwise breaks at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyDailyActivity> create(Provider<MyDailyPresenter> presenterProvider) {  
    return new MyDailyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyDailyActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MyDailyActivity instance, Provider<MyDailyPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
