/*
 * Provides OrderStopDeleteActivity with its presenter. The Builder must receive both an
 * OrderStopDeleteModule and an ApplicationComponent before build() succeeds. The constructor's
 * initialize() links a context provider and a view provider into a presenter provider that creates
 * the presenter once, then hands that provider to a members injector. inject() is the entry point
 * that applies it to an activity.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.OrderStopDeleteActivity;
import com.pelsafen.zbj.activity.OrderStopDeleteActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.OrderStopDeleteModule;
import com.pelsafen.zbj.activity.module.OrderStopDeleteModule_ProvideOrderStopDeleteContractViewFactory;
import com.pelsafen.zbj.contract.OrderStopDeleteContract;
import com.pelsafen.zbj.presenter.OrderStopDeletePresenter;
import com.pelsafen.zbj.presenter.OrderStopDeletePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of OrderStopDeleteComponent: one cached OrderStopDeletePresenter per component,
 * injected into OrderStopDeleteActivity.
 */
public final class DaggerOrderStopDeleteComponent implements OrderStopDeleteComponent {
  private Provider<Context> getContextProvider;
  /**
   * Comes from the module's factory, so the View handed to the presenter is whatever
   * OrderStopDeleteModule provides.
   */
  private Provider<OrderStopDeleteContract.View> provideOrderStopDeleteContractViewProvider;
  private Provider<OrderStopDeletePresenter> orderStopDeletePresenterProvider;
  private MembersInjector<OrderStopDeleteActivity> orderStopDeleteActivityMembersInjector;

  /**
   * Private, so components exist only via Builder.build(), which has already checked both inputs.
   */
  private DaggerOrderStopDeleteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Receives the builder as final so the anonymous factory below can read it. The steps must stay
   * in this order because each one captures fields set by the steps before it.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // The error is raised inside get(), so it appears when inject() first builds the
            // presenter, not when the component is built.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideOrderStopDeleteContractViewProvider =
        OrderStopDeleteModule_ProvideOrderStopDeleteContractViewFactory.create(builder.orderStopDeleteModule);

    // The wrapped factory is called at most once for this component; later calls return the stored
    // presenter.
    this.orderStopDeletePresenterProvider =
        DoubleCheck.provider(
            OrderStopDeletePresenter_Factory.create(
                getContextProvider, provideOrderStopDeleteContractViewProvider));

    this.orderStopDeleteActivityMembersInjector =
        OrderStopDeleteActivity_MembersInjector.create(orderStopDeletePresenterProvider);
  }

  @Override
  public void inject(OrderStopDeleteActivity activity) {
    // Calling this twice on the same activity assigns the same cached presenter again rather than
    // building another one.
    orderStopDeleteActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderStopDeleteModule orderStopDeleteModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public OrderStopDeleteComponent build() {
      // Checked before ApplicationComponent, so a builder with neither value set fails here naming
      // OrderStopDeleteModule.
      if (orderStopDeleteModule == null) {
        throw new IllegalStateException(OrderStopDeleteModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderStopDeleteComponent(this);
    }

    public Builder orderStopDeleteModule(OrderStopDeleteModule orderStopDeleteModule) {
      this.orderStopDeleteModule = Preconditions.checkNotNull(orderStopDeleteModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Stored only on the builder until build(). initialize() then reads it into the context
      // factory.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
