/*
 * Hands HeadActivity its HeadPresenter. The Builder takes a HeadModule and an
 * ApplicationComponent, and build() requires both. initialize chains context and view providers
 * into a cached presenter provider and the injector behind inject.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.HeadActivity;
import com.pelsafen.zbj.activity.HeadActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.HeadModule;
import com.pelsafen.zbj.activity.module.HeadModule_ProvideHeadContractViewFactory;
import com.pelsafen.zbj.contract.HeadContract;
import com.pelsafen.zbj.presenter.HeadPresenter;
import com.pelsafen.zbj.presenter.HeadPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of HeadComponent: one cached HeadPresenter per component,
 * injected into HeadActivity.
 */
public final class DaggerHeadComponent implements HeadComponent {
  private Provider<Context> getContextProvider;
  private Provider<HeadContract.View> provideHeadContractViewProvider;
  /**
   * Cached by DoubleCheck, so this component creates at most one presenter.
   */
  private Provider<HeadPresenter> headPresenterProvider;
  private MembersInjector<HeadActivity> headActivityMembersInjector;

  private DaggerHeadComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the providers passed to it, so assigning them out of this order would leave
   * null references inside.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Captured once, so later changes to the Builder's application component do not reach
          // this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // The context is requested on every get(); null leads to NullPointerException with
            // this message.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideHeadContractViewProvider =
        HeadModule_ProvideHeadContractViewFactory.create(builder.headModule);

    // No presenter exists until the first get(), which normally comes from the first inject call.
    this.headPresenterProvider =
        DoubleCheck.provider(
            HeadPresenter_Factory.create(
                getContextProvider, provideHeadContractViewProvider));

    this.headActivityMembersInjector =
        HeadActivity_MembersInjector.create(headPresenterProvider);
  }

  @Override
  public void inject(HeadActivity activity) {
    headActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HeadModule headModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component; with only headModule(...) set, the
     * exception names ApplicationComponent.
     */
    public HeadComponent build() {
      if (headModule == null) {
        throw new IllegalStateException(HeadModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each call builds a new component with its own presenter cache.
      return new DaggerHeadComponent(this);
    }

    /**
     * Refuses null immediately with NullPointerException; a repeat call replaces the module.
     */
    public Builder headModule(HeadModule headModule) {
      this.headModule = Preconditions.checkNotNull(headModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
