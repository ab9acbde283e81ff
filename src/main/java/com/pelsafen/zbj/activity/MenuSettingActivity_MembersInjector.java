/*
 * Gives a MenuSettingActivity its presenter: the stored provider is asked for a presenter on each
 * injectMembers call, and a null activity is rejected with a NullPointerException before the
 * provider is used.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.MenuSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuSettingActivity_MembersInjector implements MembersInjector<MenuSettingActivity> {
  private final Provider<MenuSettingPresenter> presenterProvider;

  public MenuSettingActivity_MembersInjector(Provider<MenuSettingPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuSettingActivity> create(Provider<MenuSettingPresenter> presenterProvider) {  
    return new MenuSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MenuSettingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MenuSettingActivity instance, Provider<MenuSettingPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
