/*
 * Sets up the presenter for AddRecordActivity and injects it. Callers must chain builder(),
 * addRecordModule, applicationComponent and build; build rejects a builder missing either value.
 * The constructed component wires, in a fixed order, a Context provider, the module's view
 * provider, a cached presenter provider and an injector, and inject only forwards to that
 * injector.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddRecordActivity;
import com.pelsafen.zbj.activity.AddRecordActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.AddRecordModule;
import com.pelsafen.zbj.activity.module.AddRecordModule_ProvideAddRecordContractViewFactory;
import com.pelsafen.zbj.contract.AddRecordContract;
import com.pelsafen.zbj.presenter.AddRecordPresenter;
import com.pelsafen.zbj.presenter.AddRecordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of AddRecordComponent: one cached AddRecordPresenter per component,
 * injected into AddRecordActivity.
 */
public final class DaggerAddRecordComponent implements AddRecordComponent {
  /**
   * Each get calls the application component again, so a changed Context there is seen by the next
   * presenter build.
   */
  private Provider<Context> getContextProvider;
  private Provider<AddRecordContract.View> provideAddRecordContractViewProvider;
  private Provider<AddRecordPresenter> addRecordPresenterProvider;
  private MembersInjector<AddRecordActivity> addRecordActivityMembersInjector;

  private DaggerAddRecordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later steps read fields set by earlier steps, so the four assignments must stay in this order
   * or a null provider is passed on.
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

    this.provideAddRecordContractViewProvider =
        AddRecordModule_ProvideAddRecordContractViewFactory.create(builder.addRecordModule);

    // DoubleCheck caches the first presenter it builds, so the Context and view are requested only
    // once per component.
    this.addRecordPresenterProvider =
        DoubleCheck.provider(
            AddRecordPresenter_Factory.create(
                getContextProvider, provideAddRecordContractViewProvider));

    this.addRecordActivityMembersInjector =
        AddRecordActivity_MembersInjector.create(addRecordPresenterProvider);
  }

  @Override
  public void inject(AddRecordActivity activity) {
    // Every activity passed here through one component receives the same cached presenter.
    addRecordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddRecordModule addRecordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AddRecordComponent build() {
      // Skipping either setter ends in IllegalStateException; with both skipped, the module is
      // named because it is checked first.
      if (addRecordModule == null) {
        throw new IllegalStateException(AddRecordModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddRecordComponent(this);
    }

    public Builder addRecordModule(AddRecordModule addRecordModule) {
      // Null is rejected here with a NullPointerException, so build only needs to catch a setter
      // that was never called.
      this.addRecordModule = Preconditions.checkNotNull(addRecordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
