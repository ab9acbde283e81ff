/*
 * Produces the injector for NewPublicCustomerActivity. The Builder gathers a
 * NewPublicCustomerModule and an ApplicationComponent, and build() verifies both before calling
 * the private constructor. initialize() turns them into a context provider and a view provider,
 * feeds both into a presenter provider that creates at most one NewPublicCustomerPresenter, and
 * wraps that in a members injector. The presenter is only constructed once inject() first runs.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.NewPublicCustomerActivity;
import com.pelsafen.zbj.activity.NewPublicCustomerActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.NewPublicCustomerModule;
import com.pelsafen.zbj.activity.module.NewPublicCustomerModule_ProvideNewPublicCustomerContractViewFactory;
import com.pelsafen.zbj.contract.NewPublicCustomerContract;
import com.pelsafen.zbj.presenter.NewPublicCustomerPresenter;
import com.pelsafen.zbj.presenter.NewPublicCustomerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of NewPublicCustomerComponent: one cached NewPublicCustomerPresenter per component,
 * injected into NewPublicCustomerActivity.
 */
public final class DaggerNewPublicCustomerComponent implements NewPublicCustomerComponent {
  /**
   * Anonymous Factory that calls getContext() on the ApplicationComponent whenever it is asked,
   * with a null result failing at that moment.
   */
  private Provider<Context> getContextProvider;
  private Provider<NewPublicCustomerContract.View> provideNewPublicCustomerContractViewProvider;
  /**
   * Shared by the injector. Because it is memoized, the presenter's context and view are resolved
   * only on its first construction.
   */
  private Provider<NewPublicCustomerPresenter> newPublicCustomerPresenterProvider;
  private MembersInjector<NewPublicCustomerActivity> newPublicCustomerActivityMembersInjector;

  private DaggerNewPublicCustomerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these four assignments is required: the presenter factory captures the first two
   * fields and the injector captures the third, so none of them may be null when captured.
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

    // The module reference is taken from the builder here. Replacing it on the builder after
    // build() leaves this component using the original.
    this.provideNewPublicCustomerContractViewProvider =
        NewPublicCustomerModule_ProvideNewPublicCustomerContractViewFactory.create(builder.newPublicCustomerModule);

    this.newPublicCustomerPresenterProvider =
        DoubleCheck.provider(
            NewPublicCustomerPresenter_Factory.create(
                getContextProvider, provideNewPublicCustomerContractViewProvider));

    // Ties the injector to the cached provider, not the plain factory, so repeated injections get
    // the same presenter.
    this.newPublicCustomerActivityMembersInjector =
        NewPublicCustomerActivity_MembersInjector.create(newPublicCustomerPresenterProvider);
  }

  @Override
  public void inject(NewPublicCustomerActivity activity) {
    newPublicCustomerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewPublicCustomerModule newPublicCustomerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module check comes first. For example, a builder given nothing throws with
     * NewPublicCustomerModule in the message, not ApplicationComponent.
     */
    public NewPublicCustomerComponent build() {
      if (newPublicCustomerModule == null) {
        throw new IllegalStateException(NewPublicCustomerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPublicCustomerComponent(this);
    }

    public Builder newPublicCustomerModule(NewPublicCustomerModule newPublicCustomerModule) {
      // Null is rejected here with a NullPointerException, so build()'s null check only catches a
      // setter that was never called.
      this.newPublicCustomerModule = Preconditions.checkNotNull(newPublicCustomerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
