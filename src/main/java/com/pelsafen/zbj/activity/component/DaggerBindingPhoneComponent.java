/*
 * Connects BindingPhoneActivity to its presenter. Callers take a Builder, provide a
 * BindingPhoneModule and an ApplicationComponent, and call build, which fails on a missing value
 * and otherwise constructs the component. Its initialize links a Context provider and the module's
 * view provider into a cached presenter provider; inject then passes each activity to an injector
 * reading from that provider.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.BindingPhoneActivity;
import com.pelsafen.zbj.activity.BindingPhoneActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.BindingPhoneModule;
import com.pelsafen.zbj.activity.module.BindingPhoneModule_ProvideBindingPhoneContractViewFactory;
import com.pelsafen.zbj.contract.BindingPhoneContract;
import com.pelsafen.zbj.presenter.BindingPhonePresenter;
import com.pelsafen.zbj.presenter.BindingPhonePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of BindingPhoneComponent: one cached BindingPhonePresenter per component,
 * injected into BindingPhoneActivity.
 */
public final class DaggerBindingPhoneComponent implements BindingPhoneComponent {
  private Provider<Context> getContextProvider;
  /**
   * Provided by the module's view factory; its get is called only when the cached presenter is
   * first built.
   */
  private Provider<BindingPhoneContract.View> provideBindingPhoneContractViewProvider;
  private Provider<BindingPhonePresenter> bindingPhonePresenterProvider;
  private MembersInjector<BindingPhoneActivity> bindingPhoneActivityMembersInjector;

  private DaggerBindingPhoneComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses fields set by the ones above it, so reordering would pass null providers
   * to a factory or to the injector.
   */
  private void initialize(final Builder builder) {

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

    this.provideBindingPhoneContractViewProvider =
        BindingPhoneModule_ProvideBindingPhoneContractViewFactory.create(builder.bindingPhoneModule);

    // Wrapped in DoubleCheck: one presenter is created on the first get and returned by each later
    // get, so repeated inject calls share it.
    this.bindingPhonePresenterProvider =
        DoubleCheck.provider(
            BindingPhonePresenter_Factory.create(
                getContextProvider, provideBindingPhoneContractViewProvider));

    this.bindingPhoneActivityMembersInjector =
        BindingPhoneActivity_MembersInjector.create(bindingPhonePresenterProvider);
  }

  @Override
  public void inject(BindingPhoneActivity activity) {
    // Forwards to the injector; the presenter it supplies comes from the cached provider, never a
    // fresh one after the first.
    bindingPhoneActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BindingPhoneModule bindingPhoneModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public BindingPhoneComponent build() {
      if (bindingPhoneModule == null) {
        // Raised when the module was never supplied; the application component is checked only
        // after this.
        throw new IllegalStateException(BindingPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindingPhoneComponent(this);
    }

    public Builder bindingPhoneModule(BindingPhoneModule bindingPhoneModule) {
      // A null argument throws NullPointerException here, so a null never reaches build or
      // initialize.
      this.bindingPhoneModule = Preconditions.checkNotNull(bindingPhoneModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
