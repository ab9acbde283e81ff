/*
 * Connects CanViewDailyActivity to a CanViewDailyPresenter built from a Context and a contract
 * View. The Builder collects a CanViewDailyModule and an ApplicationComponent, and build() rejects
 * a missing one. The private constructor then calls initialize to chain providers from those
 * inputs up to a members injector, and inject uses the result.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.CanViewDailyActivity;
import com.pelsafen.zbj.activity.CanViewDailyActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.CanViewDailyModule;
import com.pelsafen.zbj.activity.module.CanViewDailyModule_ProvideCanViewDailyContractViewFactory;
import com.pelsafen.zbj.contract.CanViewDailyContract;
import com.pelsafen.zbj.presenter.CanViewDailyPresenter;
import com.pelsafen.zbj.presenter.CanViewDailyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of CanViewDailyComponent: one cached CanViewDailyPresenter per component,
 * injected into CanViewDailyActivity.
 */
public final class DaggerCanViewDailyComponent implements CanViewDailyComponent {
  private Provider<Context> getContextProvider;
  private Provider<CanViewDailyContract.View> provideCanViewDailyContractViewProvider;
  private Provider<CanViewDailyPresenter> canViewDailyPresenterProvider;
  private MembersInjector<CanViewDailyActivity> canViewDailyActivityMembersInjector;

  private DaggerCanViewDailyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is resolved here: each line only stores a provider. Each provider must be created
   * before the line that passes it on, ending with the injector that takes the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Copying builder.applicationComponent into a final field fixes the source of the
          // Context when the component is built.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // checkNotNull throws NullPointerException with this message if getContext() returns
            // null, so this provider never returns null.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideCanViewDailyContractViewProvider =
        CanViewDailyModule_ProvideCanViewDailyContractViewFactory.create(builder.canViewDailyModule);

    // DoubleCheck makes this a lazily created single instance per component: the first get()
    // constructs it, and later calls return the same object.
    this.canViewDailyPresenterProvider =
        DoubleCheck.provider(
            CanViewDailyPresenter_Factory.create(
                getContextProvider, provideCanViewDailyContractViewProvider));

    this.canViewDailyActivityMembersInjector =
        CanViewDailyActivity_MembersInjector.create(canViewDailyPresenterProvider);
  }

  @Override
  public void inject(CanViewDailyActivity activity) {
    canViewDailyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CanViewDailyModule canViewDailyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public CanViewDailyComponent build() {
      // build() fails with IllegalStateException when a required input was never set, checking the
      // module first.
      if (canViewDailyModule == null) {
        throw new IllegalStateException(CanViewDailyModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCanViewDailyComponent(this);
    }

    public Builder canViewDailyModule(CanViewDailyModule canViewDailyModule) {
      this.canViewDailyModule = Preconditions.checkNotNull(canViewDailyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
