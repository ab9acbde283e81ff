/*
 * Connects CustomerLoseAnalysisActivity to a presenter. The Builder must receive a
 * CustomerLoseAnalysisModule and an ApplicationComponent, and build() verifies both. initialize
 * links a context provider and a view provider into a presenter provider, which feeds the members
 * injector behind inject. The presenter is made only when first requested, which normally happens
 * during the first inject.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.CustomerLoseAnalysisActivity;
import com.pelsafen.zbj.activity.CustomerLoseAnalysisActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.CustomerLoseAnalysisModule;
import com.pelsafen.zbj.activity.module.CustomerLoseAnalysisModule_ProvideCustomerLoseAnalysisContractViewFactory;
import com.pelsafen.zbj.contract.CustomerLoseAnalysisContract;
import com.pelsafen.zbj.presenter.CustomerLoseAnalysisPresenter;
import com.pelsafen.zbj.presenter.CustomerLoseAnalysisPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of CustomerLoseAnalysisComponent: one cached CustomerLoseAnalysisPresenter per component,
 * injected into CustomerLoseAnalysisActivity.
 */
public final class DaggerCustomerLoseAnalysisComponent implements CustomerLoseAnalysisComponent {
  private Provider<Context> getContextProvider;
  private Provider<CustomerLoseAnalysisContract.View> provideCustomerLoseAnalysisContractViewProvider;
  private Provider<CustomerLoseAnalysisPresenter> customerLoseAnalysisPresenterProvider;
  private MembersInjector<CustomerLoseAnalysisActivity> customerLoseAnalysisActivityMembersInjector;

  private DaggerCustomerLoseAnalysisComponent(Builder builder) {
    // Active only with JVM assertions enabled; the sole caller, build(), passes its own Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run top to bottom because each factory keeps the provider fields it is given; building
   * the presenter provider before the view provider would hand it null.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // The ApplicationComponent reference is copied when initialize runs, so setting a
          // different one on the Builder later does not affect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Null from getContext() becomes a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideCustomerLoseAnalysisContractViewProvider =
        CustomerLoseAnalysisModule_ProvideCustomerLoseAnalysisContractViewFactory.create(builder.customerLoseAnalysisModule);

    // The DoubleCheck wrapper memoizes the first presenter, so repeated get() calls on this
    // component return one instance.
    this.customerLoseAnalysisPresenterProvider =
        DoubleCheck.provider(
            CustomerLoseAnalysisPresenter_Factory.create(
                getContextProvider, provideCustomerLoseAnalysisContractViewProvider));

    this.customerLoseAnalysisActivityMembersInjector =
        CustomerLoseAnalysisActivity_MembersInjector.create(customerLoseAnalysisPresenterProvider);
  }

  @Override
  public void inject(CustomerLoseAnalysisActivity activity) {
    customerLoseAnalysisActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CustomerLoseAnalysisModule customerLoseAnalysisModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public CustomerLoseAnalysisComponent build() {
      if (customerLoseAnalysisModule == null) {
        throw new IllegalStateException(CustomerLoseAnalysisModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() yields a new component with its own presenter cache, even when two come from
      // one Builder.
      return new DaggerCustomerLoseAnalysisComponent(this);
    }

    public Builder customerLoseAnalysisModule(CustomerLoseAnalysisModule customerLoseAnalysisModule) {
      // Passing null throws NullPointerException right away; calling it twice keeps the later
      // module.
      this.customerLoseAnalysisModule = Preconditions.checkNotNull(customerLoseAnalysisModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
