/*
 * Sets OutworkActivity's presenter field from a Provider, for the Dagger component to call on a
 * created activity.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.OutworkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutworkActivity_MembersInjector implements MembersInjector<OutworkActivity> {
  private final Provider<OutworkPresenter> presenterProvider;

  public OutworkActivity_MembersInjector(Provider<OutworkPresenter> presenterProvider) {    
    // Runs only with assertions enabled; otherwise a null provider fails at get() during
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutworkActivity> create(Provider<OutworkPresenter> presenterProvider) {    
      return new OutworkActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutworkActivity instance) {    
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per call; sharing depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static single-field variant without the null check on instance.
   */
  public static void injectPresenter(OutworkActivity instance, Provider<OutworkPresenter> presenterProvider) {    
    instance.presenter = presenterProvider.get();
  }
}
