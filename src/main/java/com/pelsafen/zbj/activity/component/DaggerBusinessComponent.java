/*
 * Builds and injects the presenter for BusinessActivity. A Builder must receive a BusinessModule
 * and an ApplicationComponent; build checks both, then constructs the component, whose initialize
 * chains a Context provider and the module's view provider into a cached presenter provider.
 * inject hands each activity to an injector that reads that provider, so one presenter serves
 * every activity injected through this component.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.BusinessActivity;
import com.pelsafen.zbj.activity.BusinessActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.BusinessModule;
import com.pelsafen.zbj.activity.module.BusinessModule_ProvideBusinessContractViewFactory;
import com.pelsafen.zbj.contract.BusinessContract;
import com.pelsafen.zbj.presenter.BusinessPresenter;
import com.pelsafen.zbj.presenter.BusinessPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of BusinessComponent: one cached BusinessPresenter per component,
 * injected into BusinessActivity.
 */
public final class DaggerBusinessComponent implements BusinessComponent {
  /**
   * Its get asks the application component for the Context on each call and stores nothing.
   */
  private Provider<Context> getContextProvider;
  private Provider<BusinessContract.View> provideBusinessContractViewProvider;
  private Provider<BusinessPresenter> businessPresenterProvider;
  private MembersInjector<BusinessActivity> businessActivityMembersInjector;

  private DaggerBusinessComponent(Builder builder) {
    // Checked only when assertions are enabled; build always passes itself as the builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Read once while initialize runs, so later builder calls leave this factory unchanged.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideBusinessContractViewProvider =
        BusinessModule_ProvideBusinessContractViewFactory.create(builder.businessModule);

    // DoubleCheck builds the presenter on the first get from the Context and view providers, then
    // returns that one instance on every later get.
    this.businessPresenterProvider =
        DoubleCheck.provider(
            BusinessPresenter_Factory.create(
                getContextProvider, provideBusinessContractViewProvider));

    this.businessActivityMembersInjector =
        BusinessActivity_MembersInjector.create(businessPresenterProvider);
  }

  @Override
  public void inject(BusinessActivity activity) {
    businessActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BusinessModule businessModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public BusinessComponent build() {
      // The module check comes first, so when neither value was set the message names the module.
      if (businessModule == null) {
        throw new IllegalStateException(BusinessModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusinessComponent(this);
    }

    public Builder businessModule(BusinessModule businessModule) {
      this.businessModule = Preconditions.checkNotNull(businessModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Throws NullPointerException at once for a null argument; a second call replaces the stored
      // value.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
