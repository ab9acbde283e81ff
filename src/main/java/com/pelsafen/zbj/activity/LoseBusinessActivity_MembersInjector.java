/*
 * Supplies a LoseBusinessActivity with its presenter: the constructor or create stores one
 * provider, and injectMembers asks that provider for a presenter and writes it into the activity's
 * presenter field.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.LoseBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoseBusinessActivity_MembersInjector implements MembersInjector<LoseBusinessActivity> {
  private final Provider<LoseBusinessPresenter> presenterProvider;

  public LoseBusinessActivity_MembersInjector(Provider<LoseBusinessPresenter> presenterProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is accepted here
    // and fails later with a NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoseBusinessActivity> create(Provider<LoseBusinessPresenter> presenterProvider) {  
    return new LoseBusinessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoseBusinessActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LoseBusinessActivity instance, Provider<LoseBusinessPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
