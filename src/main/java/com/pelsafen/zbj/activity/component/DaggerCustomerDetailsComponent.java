/*
 * Wires CustomerDetailsActivity to its presenter. The Builder collects a CustomerDetailsModule and
 * an ApplicationComponent, and build() refuses to continue without both. initialize then chains a
 * context provider and a view provider into the presenter provider, and that into the members
 * injector that inject uses.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.CustomerDetailsModule;
import com.pelsafen.zbj.activity.module.CustomerDetailsModule_ProvideCustomerDetailsContractViewFactory;
import com.pelsafen.zbj.contract.CustomerDetailsContract;
import com.pelsafen.zbj.presenter.CustomerDetailsPresenter;
import com.pelsafen.zbj.presenter.CustomerDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of CustomerDetailsComponent: one cached CustomerDetailsPresenter per component,
 * injected into CustomerDetailsActivity.
 */
public final class DaggerCustomerDetailsComponent implements CustomerDetailsComponent {
  private Provider<Context> getContextProvider;
  private Provider<CustomerDetailsContract.View> provideCustomerDetailsContractViewProvider;
  /**
   * DoubleCheck makes the first get() construct the presenter, and every later get() on this
   * component returns that same object.
   */
  private Provider<CustomerDetailsPresenter> customerDetailsPresenterProvider;
  private MembersInjector<CustomerDetailsActivity> customerDetailsActivityMembersInjector;

  private DaggerCustomerDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives provider fields assigned above it, so reordering these steps would
   * pass null into a factory.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // getContext() is asked again on each get(); a null result throws NullPointerException
            // with this message rather than reaching the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideCustomerDetailsContractViewProvider =
        CustomerDetailsModule_ProvideCustomerDetailsContractViewFactory.create(builder.customerDetailsModule);

    this.customerDetailsPresenterProvider =
        DoubleCheck.provider(
            CustomerDetailsPresenter_Factory.create(
                getContextProvider, provideCustomerDetailsContractViewProvider));

    this.customerDetailsActivityMembersInjector =
        CustomerDetailsActivity_MembersInjector.create(customerDetailsPresenterProvider);
  }

  /**
   * Because the presenter provider caches, two activities injected by one component share a single
   * presenter.
   */
  @Override
  public void inject(CustomerDetailsActivity activity) {
    customerDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CustomerDetailsModule customerDetailsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first: with only applicationComponent(...) set, the
     * IllegalStateException names CustomerDetailsModule.
     */
    public CustomerDetailsComponent build() {
      if (customerDetailsModule == null) {
        throw new IllegalStateException(CustomerDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerDetailsComponent(this);
    }

    /**
     * Null fails here at once, so build() only sees null when this setter was never called.
     */
    public Builder customerDetailsModule(CustomerDetailsModule customerDetailsModule) {
      this.customerDetailsModule = Preconditions.checkNotNull(customerDetailsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
