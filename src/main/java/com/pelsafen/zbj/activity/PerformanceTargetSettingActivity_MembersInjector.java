/*
 * Sets PerformanceTargetSettingActivity's performanceTargetSettingPresenter field from a Provider,
 * for the Dagger component to call once the activity exists. The class holds one provider and
 * exposes both the instance method used by the component and a static single-field method.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.PerformanceTargetSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformanceTargetSettingActivity_MembersInjector implements MembersInjector<PerformanceTargetSettingActivity> {
  private final Provider<PerformanceTargetSettingPresenter> performanceTargetSettingPresenterProvider;

  public PerformanceTargetSettingActivity_MembersInjector(Provider<PerformanceTargetSettingPresenter> performanceTargetSettingPresenterProvider) {    
    // The check runs only when assertions are enabled; without it a null provider fails at the
    // first get().
    assert performanceTargetSettingPresenterProvider != null;
    this.performanceTargetSettingPresenterProvider = performanceTargetSettingPresenterProvider;
  }

  public static MembersInjector<PerformanceTargetSettingActivity> create(Provider<PerformanceTargetSettingPresenter> performanceTargetSettingPresenterProvider) {    
      return new PerformanceTargetSettingActivity_MembersInjector(performanceTargetSettingPresenterProvider);
  }

  @Override
  public void injectMembers(PerformanceTargetSettingActivity instance) {    
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection; whether repeated injections share a presenter depends on the
    // provider's scope.
    instance.performanceTargetSettingPresenter = performanceTargetSettingPresenterProvider.get();
  }

  /**
   * Static form for injecting just this field; it does not check instance for null, so a null
   * activity throws when the field is assigned.
   */
  public static void injectPerformanceTargetSettingPresenter(PerformanceTargetSettingActivity instance, Provider<PerformanceTargetSettingPresenter> performanceTargetSettingPresenterProvider) {    
    instance.performanceTargetSettingPresenter = performanceTargetSettingPresenterProvider.get();
  }
}
