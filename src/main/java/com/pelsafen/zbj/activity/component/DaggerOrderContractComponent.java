/*
 * Connects OrderContractActivity to an OrderContractPresenter built from the application's context
 * and a view supplied by OrderContractModule. Control runs from builder() through the two setters
 * to build(), which validates them and constructs the component. initialize() then links the
 * providers in a fixed order ending in a members injector. inject() uses that injector, creating
 * the presenter lazily and once per component.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.OrderContractActivity;
import com.pelsafen.zbj.activity.OrderContractActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.OrderContractModule;
import com.pelsafen.zbj.activity.module.OrderContractModule_ProvideOrderContractContractViewFactory;
import com.pelsafen.zbj.contract.OrderContractContract;
import com.pelsafen.zbj.presenter.OrderContractPresenter;
import com.pelsafen.zbj.presenter.OrderContractPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of OrderContractComponent: one cached OrderContractPresenter per component,
 * injected into OrderContractActivity.
 */
public final class DaggerOrderContractComponent implements OrderContractComponent {
  /**
   * Context is resolved through ApplicationComponent each time this is asked, though the presenter
   * provider asks it only once per component.
   */
  private Provider<Context> getContextProvider;
  private Provider<OrderContractContract.View> provideOrderContractContractViewProvider;
  private Provider<OrderContractPresenter> orderContractPresenterProvider;
  private MembersInjector<OrderContractActivity> orderContractActivityMembersInjector;

  private DaggerOrderContractComponent(Builder builder) {
    // Only reachable from build(), which always passes its own builder. The assert is checked only
    // when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Captured when initialize() runs, not when the builder setter is called. A later change
          // on the builder is not seen here.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideOrderContractContractViewProvider =
        OrderContractModule_ProvideOrderContractContractViewFactory.create(builder.orderContractModule);

    // On the first get(), DoubleCheck calls the factory with both providers and stores the result.
    // Every later get() returns that stored presenter.
    this.orderContractPresenterProvider =
        DoubleCheck.provider(
            OrderContractPresenter_Factory.create(
                getContextProvider, provideOrderContractContractViewProvider));

    this.orderContractActivityMembersInjector =
        OrderContractActivity_MembersInjector.create(orderContractPresenterProvider);
  }

  /**
   * The first call creates the presenter, so any failure from the context lookup appears here, not
   * in build().
   */
  @Override
  public void inject(OrderContractActivity activity) {
    orderContractActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderContractModule orderContractModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public OrderContractComponent build() {
      // Throws IllegalStateException rather than leaving initialize() to capture a null module.
      if (orderContractModule == null) {
        throw new IllegalStateException(OrderContractModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderContractComponent(this);
    }

    /**
     * Returns the same builder so calls can be chained. A second call replaces the first module.
     */
    public Builder orderContractModule(OrderContractModule orderContractModule) {
      this.orderContractModule = Preconditions.checkNotNull(orderContractModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
