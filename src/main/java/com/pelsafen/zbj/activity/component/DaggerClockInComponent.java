/*
 * Gives ClockInActivity its ClockInPresenter. The Builder collects a ClockInModule and an
 * ApplicationComponent, and build() passes itself to the private constructor, which runs
 * initialize. initialize chains a Context provider and a contract View provider into a cached
 * presenter provider, then wraps that in the members injector called by inject.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ClockInActivity;
import com.pelsafen.zbj.activity.ClockInActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ClockInModule;
import com.pelsafen.zbj.activity.module.ClockInModule_ProvideClockInContractViewFactory;
import com.pelsafen.zbj.contract.ClockInContract;
import com.pelsafen.zbj.presenter.ClockInPresenter;
import com.pelsafen.zbj.presenter.ClockInPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ClockInComponent: one cached ClockInPresenter per component,
 * injected into ClockInActivity.
 */
public final class DaggerClockInComponent implements ClockInComponent {
  private Provider<Context> getContextProvider;
  private Provider<ClockInContract.View> provideClockInContractViewProvider;
  private Provider<ClockInPresenter> clockInPresenterProvider;
  private MembersInjector<ClockInActivity> clockInActivityMembersInjector;

  private DaggerClockInComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The Context comes from the application component on every get() rather than once. A null
    // Context throws NullPointerException with the message below.
    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideClockInContractViewProvider =
        ClockInModule_ProvideClockInContractViewFactory.create(builder.clockInModule);

    // DoubleCheck defers creating the presenter until the first get(), then returns that instance
    // for all later calls on this component.
    this.clockInPresenterProvider =
        DoubleCheck.provider(
            ClockInPresenter_Factory.create(
                getContextProvider, provideClockInContractViewProvider));

    // This must follow the presenter provider assignment, since it reads that field.
    this.clockInActivityMembersInjector =
        ClockInActivity_MembersInjector.create(clockInPresenterProvider);
  }

  @Override
  public void inject(ClockInActivity activity) {
    clockInActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClockInModule clockInModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both ClockInModule and ApplicationComponent are required. A missing one throws
     * IllegalStateException naming it, with the module checked before the application component.
     */
    public ClockInComponent build() {
      if (clockInModule == null) {
        throw new IllegalStateException(ClockInModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClockInComponent(this);
    }

    /**
     * A null module fails here with NullPointerException; calling this again replaces the stored
     * module.
     */
    public Builder clockInModule(ClockInModule clockInModule) {
      this.clockInModule = Preconditions.checkNotNull(clockInModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
