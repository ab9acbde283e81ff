/*
 * Wires PerformanceTargetSettingActivity to a PerformanceTargetSettingPresenter. A Builder gathers
 * a PerformanceTargetSettingModule and an ApplicationComponent, and build() throws unless both
 * were supplied. The private constructor runs initialize(), which turns the two inputs into
 * context and view providers, wraps the presenter factory so it builds one presenter per
 * component, and binds that to a members injector. inject() is where the presenter is actually
 * created, on its first call, and handed to the activity.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.PerformanceTargetSettingActivity;
import com.pelsafen.zbj.activity.PerformanceTargetSettingActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.PerformanceTargetSettingModule;
import com.pelsafen.zbj.activity.module.PerformanceTargetSettingModule_ProvidePerformanceTargetSettingContractViewFactory;
import com.pelsafen.zbj.contract.PerformanceTargetSettingContract;
import com.pelsafen.zbj.presenter.PerformanceTargetSettingPresenter;
import com.pelsafen.zbj.presenter.PerformanceTargetSettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of PerformanceTargetSettingComponent: one cached PerformanceTargetSettingPresenter per component,
 * injected into PerformanceTargetSettingActivity.
 */
public final class DaggerPerformanceTargetSettingComponent implements PerformanceTargetSettingComponent {
  /**
   * Looks up the context through the ApplicationComponent on each get() and rejects a null result
   * there.
   */
  private Provider<Context> getContextProvider;
  /**
   * Backed by the module's factory, so the View passed to the presenter comes from
   * PerformanceTargetSettingModule.
   */
  private Provider<PerformanceTargetSettingContract.View> providePerformanceTargetSettingContractViewProvider;
  private Provider<PerformanceTargetSettingPresenter> performanceTargetSettingPresenterProvider;
  private MembersInjector<PerformanceTargetSettingActivity> performanceTargetSettingActivityMembersInjector;

  private DaggerPerformanceTargetSettingComponent(Builder builder) {
    assert builder != null;
    // initialize() runs within the constructor, so no caller can see a component with unset
    // providers.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four assignments follow the dependency chain: context and view first, then the presenter
   * provider that captures them, then the injector that captures it. Reordering would capture
   * null.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Applied inside get(), so a null context is reported when the presenter is first
            // requested, not at build().
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePerformanceTargetSettingContractViewProvider =
        PerformanceTargetSettingModule_ProvidePerformanceTargetSettingContractViewFactory.create(builder.performanceTargetSettingModule);

    // DoubleCheck calls the factory once, on the first get(), and returns that presenter for all
    // later requests on this component. A different component builds its own.
    this.performanceTargetSettingPresenterProvider =
        DoubleCheck.provider(
            PerformanceTargetSettingPresenter_Factory.create(
                getContextProvider, providePerformanceTargetSettingContractViewProvider));

    this.performanceTargetSettingActivityMembersInjector =
        PerformanceTargetSettingActivity_MembersInjector.create(performanceTargetSettingPresenterProvider);
  }

  @Override
  public void inject(PerformanceTargetSettingActivity activity) {
    // Each call fills the activity from the cached provider. Repeated calls on one component reuse
    // the same presenter.
    performanceTargetSettingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PerformanceTargetSettingModule performanceTargetSettingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public PerformanceTargetSettingComponent build() {
      // The module is checked before ApplicationComponent, so a builder missing both fails naming
      // PerformanceTargetSettingModule.
      if (performanceTargetSettingModule == null) {
        throw new IllegalStateException(PerformanceTargetSettingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPerformanceTargetSettingComponent(this);
    }

    /**
     * A null argument throws NullPointerException here. A repeated call replaces the earlier
     * module, and the builder is returned for chaining.
     */
    public Builder performanceTargetSettingModule(PerformanceTargetSettingModule performanceTargetSettingModule) {
      this.performanceTargetSettingModule = Preconditions.checkNotNull(performanceTargetSettingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
