/*
 * Supplies AddCustomerActivity with its presenter. The Builder collects an AddCustomerModule and
 * an ApplicationComponent; build refuses to continue without either, then constructs the
 * component, whose initialize links the Context and view providers into a cached presenter
 * provider. inject later passes the activity to an injector that draws from that provider, so the
 * presenter is created only when first needed.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddCustomerActivity;
import com.pelsafen.zbj.activity.AddCustomerActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.AddCustomerModule;
import com.pelsafen.zbj.activity.module.AddCustomerModule_ProvideAddCustomerContractViewFactory;
import com.pelsafen.zbj.contract.AddCustomerContract;
import com.pelsafen.zbj.presenter.AddCustomerPresenter;
import com.pelsafen.zbj.presenter.AddCustomerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of AddCustomerComponent: one cached AddCustomerPresenter per component,
 * injected into AddCustomerActivity.
 */
public final class DaggerAddCustomerComponent implements AddCustomerComponent {
  private Provider<Context> getContextProvider;
  private Provider<AddCustomerContract.View> provideAddCustomerContractViewProvider;
  private Provider<AddCustomerPresenter> addCustomerPresenterProvider;
  private MembersInjector<AddCustomerActivity> addCustomerActivityMembersInjector;

  private DaggerAddCustomerComponent(Builder builder) {
    // Runs only when assertions are enabled; build always passes its own builder, so this holds on
    // that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // An anonymous factory stands in for the application component's context method and checks the
    // result for null on every call.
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

    this.provideAddCustomerContractViewProvider =
        AddCustomerModule_ProvideAddCustomerContractViewFactory.create(builder.addCustomerModule);

    // Cached: the presenter is built on the first get from one Context and one view, and that
    // instance is reused afterwards.
    this.addCustomerPresenterProvider =
        DoubleCheck.provider(
            AddCustomerPresenter_Factory.create(
                getContextProvider, provideAddCustomerContractViewProvider));

    this.addCustomerActivityMembersInjector =
        AddCustomerActivity_MembersInjector.create(addCustomerPresenterProvider);
  }

  @Override
  public void inject(AddCustomerActivity activity) {
    addCustomerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddCustomerModule addCustomerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either setter was skipped; the module check runs before the
     * application component check.
     */
    public AddCustomerComponent build() {
      if (addCustomerModule == null) {
        throw new IllegalStateException(AddCustomerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddCustomerComponent(this);
    }

    public Builder addCustomerModule(AddCustomerModule addCustomerModule) {
      this.addCustomerModule = Preconditions.checkNotNull(addCustomerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once with a NullPointerException; calling this setter again replaces the
      // earlier value.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
