/*
 * Provides AddOrderContractActivity with a presenter. A Builder must be given an
 * AddOrderContractModule and an ApplicationComponent; build validates both and constructs the
 * component. Its initialize joins a per-call Context provider and the module's view provider into
 * one cached presenter provider, and inject hands activities to an injector that reads from it, so
 * every activity injected through one component shares one presenter.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddOrderContractActivity;
import com.pelsafen.zbj.activity.AddOrderContractActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.AddOrderContractModule;
import com.pelsafen.zbj.activity.module.AddOrderContractModule_ProvideAddOrderContractContractViewFactory;
import com.pelsafen.zbj.contract.AddOrderContractContract;
import com.pelsafen.zbj.presenter.AddOrderContractPresenter;
import com.pelsafen.zbj.presenter.AddOrderContractPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of AddOrderContractComponent: one cached AddOrderContractPresenter per component,
 * injected into AddOrderContractActivity.
 */
public final class DaggerAddOrderContractComponent implements AddOrderContractComponent {
  private Provider<Context> getContextProvider;
  /**
   * Taken from the module's view factory; its get supplies the view that the presenter factory
   * receives.
   */
  private Provider<AddOrderContractContract.View> provideAddOrderContractContractViewProvider;
  private Provider<AddOrderContractPresenter> addOrderContractPresenterProvider;
  private MembersInjector<AddOrderContractActivity> addOrderContractActivityMembersInjector;

  private DaggerAddOrderContractComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the context and view fields must hold providers before the presenter factory is
   * created, and the presenter provider must exist before the injector is made, since each create
   * call takes those fields as they are at that moment.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Captured once at initialize time, so later builder calls do not affect this factory.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Fails with a NullPointerException carrying this message if the application component
            // returns null.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideAddOrderContractContractViewProvider =
        AddOrderContractModule_ProvideAddOrderContractContractViewFactory.create(builder.addOrderContractModule);

    // DoubleCheck creates the presenter lazily on the first get and returns that same instance on
    // every later get.
    this.addOrderContractPresenterProvider =
        DoubleCheck.provider(
            AddOrderContractPresenter_Factory.create(
                getContextProvider, provideAddOrderContractContractViewProvider));

    this.addOrderContractActivityMembersInjector =
        AddOrderContractActivity_MembersInjector.create(addOrderContractPresenterProvider);
  }

  @Override
  public void inject(AddOrderContractActivity activity) {
    addOrderContractActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddOrderContractModule addOrderContractModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AddOrderContractComponent build() {
      // Thrown when the module setter was never called; the application component is checked only
      // after this passes.
      if (addOrderContractModule == null) {
        throw new IllegalStateException(AddOrderContractModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddOrderContractComponent(this);
    }

    public Builder addOrderContractModule(AddOrderContractModule addOrderContractModule) {
      this.addOrderContractModule = Preconditions.checkNotNull(addOrderContractModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
