/*
 * Hands CustomerActivity its CustomerPresenter. A Builder obtained from builder() needs a
 * CustomerModule and an ApplicationComponent, and build() throws if either is missing. The
 * constructor runs initialize, which derives a Context provider and a contract View provider,
 * wraps their presenter factory in a cache, and binds that cache into the members injector used by
 * inject.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.CustomerActivity;
import com.pelsafen.zbj.activity.CustomerActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.CustomerModule;
import com.pelsafen.zbj.activity.module.CustomerModule_ProvideCustomerContractViewFactory;
import com.pelsafen.zbj.contract.CustomerContract;
import com.pelsafen.zbj.presenter.CustomerPresenter;
import com.pelsafen.zbj.presenter.CustomerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of CustomerComponent: one cached CustomerPresenter per component,
 * injected into CustomerActivity.
 */
public final class DaggerCustomerComponent implements CustomerComponent {
  private Provider<Context> getContextProvider;
  private Provider<CustomerContract.View> provideCustomerContractViewProvider;
  private Provider<CustomerPresenter> customerPresenterProvider;
  private MembersInjector<CustomerActivity> customerActivityMembersInjector;

  private DaggerCustomerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are only created and linked here; no presenter is built yet. Each line depends
   * on fields assigned before it, and the builder's values are read only during this call.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null Context from getContext() throws NullPointerException with this message
            // instead of reaching the presenter factory.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideCustomerContractViewProvider =
        CustomerModule_ProvideCustomerContractViewFactory.create(builder.customerModule);

    // DoubleCheck constructs the presenter on the first get() and returns that same object on each
    // later get().
    this.customerPresenterProvider =
        DoubleCheck.provider(
            CustomerPresenter_Factory.create(
                getContextProvider, provideCustomerContractViewProvider));

    this.customerActivityMembersInjector =
        CustomerActivity_MembersInjector.create(customerPresenterProvider);
  }

  @Override
  public void inject(CustomerActivity activity) {
    customerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CustomerModule customerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public CustomerComponent build() {
      if (customerModule == null) {
        throw new IllegalStateException(CustomerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Both inputs are confirmed non-null before the component is constructed.
      return new DaggerCustomerComponent(this);
    }

    public Builder customerModule(CustomerModule customerModule) {
      // Passing null throws NullPointerException here; a later call replaces the module.
      this.customerModule = Preconditions.checkNotNull(customerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
