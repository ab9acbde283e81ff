/*
 * Builds the provider chain for ReceiveMoneySchemeActivity and injects it on request. The
 * Builder's two required inputs, a ReceiveMoneySchemeModule and an ApplicationComponent, are
 * checked in build() before the component exists. During construction, initialize() joins the
 * context supplier and the module's view provider into a cached presenter provider, which backs
 * the members injector. Callers must finish configuring the Builder before build(), because later
 * changes do not affect a component that has already been built.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReceiveMoneySchemeActivity;
import com.pelsafen.zbj.activity.ReceiveMoneySchemeActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ReceiveMoneySchemeModule;
import com.pelsafen.zbj.activity.module.ReceiveMoneySchemeModule_ProvideReceiveMoneySchemeContractViewFactory;
import com.pelsafen.zbj.contract.ReceiveMoneySchemeContract;
import com.pelsafen.zbj.presenter.ReceiveMoneySchemePresenter;
import com.pelsafen.zbj.presenter.ReceiveMoneySchemePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ReceiveMoneySchemeComponent: one cached ReceiveMoneySchemePresenter per component,
 * injected into ReceiveMoneySchemeActivity.
 */
public final class DaggerReceiveMoneySchemeComponent implements ReceiveMoneySchemeComponent {
  /**
   * This is a plain Factory with no caching: each get() calls getContext() again.
   */
  private Provider<Context> getContextProvider;
  private Provider<ReceiveMoneySchemeContract.View> provideReceiveMoneySchemeContractViewProvider;
  private Provider<ReceiveMoneySchemePresenter> receiveMoneySchemePresenterProvider;
  private MembersInjector<ReceiveMoneySchemeActivity> receiveMoneySchemeActivityMembersInjector;

  private DaggerReceiveMoneySchemeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called only from the constructor. The fields are assigned in dependency order, so each
   * create() call receives providers that already exist.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // The result of getContext() is not stored here. Any reuse comes from the DoubleCheck
            // around the presenter provider, which asks for its inputs only when it first builds
            // the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideReceiveMoneySchemeContractViewProvider =
        ReceiveMoneySchemeModule_ProvideReceiveMoneySchemeContractViewFactory.create(builder.receiveMoneySchemeModule);

    // The first get() on this provider creates the presenter, and every later get() on the same
    // component returns that instance.
    this.receiveMoneySchemePresenterProvider =
        DoubleCheck.provider(
            ReceiveMoneySchemePresenter_Factory.create(
                getContextProvider, provideReceiveMoneySchemeContractViewProvider));

    this.receiveMoneySchemeActivityMembersInjector =
        ReceiveMoneySchemeActivity_MembersInjector.create(receiveMoneySchemePresenterProvider);
  }

  @Override
  public void inject(ReceiveMoneySchemeActivity activity) {
    receiveMoneySchemeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReceiveMoneySchemeModule receiveMoneySchemeModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so a Builder can only come from DaggerReceiveMoneySchemeComponent.builder().
     */
    private Builder() {}

    public ReceiveMoneySchemeComponent build() {
      if (receiveMoneySchemeModule == null) {
        throw new IllegalStateException(ReceiveMoneySchemeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only after both null checks pass, so initialize() always sees a non-null module
      // and application component.
      return new DaggerReceiveMoneySchemeComponent(this);
    }

    /**
     * Each call overwrites the previous module. Only the value present when build() runs is used.
     */
    public Builder receiveMoneySchemeModule(ReceiveMoneySchemeModule receiveMoneySchemeModule) {
      this.receiveMoneySchemeModule = Preconditions.checkNotNull(receiveMoneySchemeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
