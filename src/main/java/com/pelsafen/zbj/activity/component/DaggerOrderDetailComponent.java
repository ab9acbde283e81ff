/*
 * Builds the injection chain for OrderDetailActivity. The Builder takes an OrderDetailModule and
 * an ApplicationComponent, and build() throws unless both are present. initialize() composes a
 * context provider and a module-backed view provider into a presenter provider that keeps its
 * first result. A members injector then applies that provider to the activity in inject(). Because
 * the presenter is cached per component, each new component built yields a separate presenter.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.OrderDetailActivity;
import com.pelsafen.zbj.activity.OrderDetailActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.OrderDetailModule;
import com.pelsafen.zbj.activity.module.OrderDetailModule_ProvideOrderDetailContractViewFactory;
import com.pelsafen.zbj.contract.OrderDetailContract;
import com.pelsafen.zbj.presenter.OrderDetailPresenter;
import com.pelsafen.zbj.presenter.OrderDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of OrderDetailComponent: one cached OrderDetailPresenter per component,
 * injected into OrderDetailActivity.
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Reads the ApplicationComponent's context lazily through get(). A null return is turned into a
   * NullPointerException there.
   */
  private Provider<Context> getContextProvider;
  private Provider<OrderDetailContract.View> provideOrderDetailContractViewProvider;
  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;
  /**
   * Set last in initialize() because it needs the presenter provider, which in turn needs the two
   * providers above.
   */
  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private DaggerOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // checkNotNull returns the context unchanged when it is non-null. The check is
            // evaluated when the presenter is first built, not at component creation.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from the module the builder holds at this moment; the builder is not consulted again
    // afterwards.
    this.provideOrderDetailContractViewProvider =
        OrderDetailModule_ProvideOrderDetailContractViewFactory.create(builder.orderDetailModule);

    // DoubleCheck makes this provider hand out one OrderDetailPresenter per component, created on
    // the first request.
    this.orderDetailPresenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenter_Factory.create(
                getContextProvider, provideOrderDetailContractViewProvider));

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Validation order is module, then ApplicationComponent. Each check throws
     * IllegalStateException with the missing type's canonical name.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    /**
     * A null argument fails here with a NullPointerException, before build() is ever reached.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
