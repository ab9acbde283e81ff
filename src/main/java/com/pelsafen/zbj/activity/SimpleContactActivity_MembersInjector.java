/*
 * Sets the presenter field of a SimpleContactActivity from a Provider, using Dagger's
 * MembersInjector interface. One injector made through create can serve many activity instances.
 * Each injection calls get on the provider again, so whether activities share one presenter
 * depends on that provider.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.SimpleContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleContactActivity_MembersInjector implements MembersInjector<SimpleContactActivity> {
  private final Provider<SimpleContactPresenter> simpleContactPresenterProvider;

  public SimpleContactActivity_MembersInjector(Provider<SimpleContactPresenter> simpleContactPresenterProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at the first get call.
    assert simpleContactPresenterProvider != null;
    this.simpleContactPresenterProvider = simpleContactPresenterProvider;
  }

  public static MembersInjector<SimpleContactActivity> create(Provider<SimpleContactPresenter> simpleContactPresenterProvider) {  
      return new SimpleContactActivity_MembersInjector(simpleContactPresenterProvider);
  }

  @Override
  public void injectMembers(SimpleContactActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.simpleContactPresenter = simpleContactPresenterProvider.get();
  }

  /**
   * This static form sets the same field but has no null check on instance, so a null activity
   * throws a plain NullPointerException.
   */
  public static void injectSimpleContactPresenter(SimpleContactActivity instance, Provider<SimpleContactPresenter> simpleContactPresenterProvider) {
    instance.simpleContactPresenter = simpleContactPresenterProvider.get();
  }
}
