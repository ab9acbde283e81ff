/*
 * Produces the presenter for ChangeBindingPhoneActivity and injects it. The Builder needs both a
 * ChangeBindingPhoneModule and an ApplicationComponent; build() validates them and the constructor
 * runs initialize. There the application component becomes a Context provider and the module
 * becomes a contract View provider. Both feed a presenter factory wrapped for caching, and inject
 * calls the members injector built on that provider.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ChangeBindingPhoneActivity;
import com.pelsafen.zbj.activity.ChangeBindingPhoneActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ChangeBindingPhoneModule;
import com.pelsafen.zbj.activity.module.ChangeBindingPhoneModule_ProvideChangeBindingPhoneContractViewFactory;
import com.pelsafen.zbj.contract.ChangeBindingPhoneContract;
import com.pelsafen.zbj.presenter.ChangeBindingPhonePresenter;
import com.pelsafen.zbj.presenter.ChangeBindingPhonePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ChangeBindingPhoneComponent: one cached ChangeBindingPhonePresenter per component,
 * injected into ChangeBindingPhoneActivity.
 */
public final class DaggerChangeBindingPhoneComponent implements ChangeBindingPhoneComponent {
  private Provider<Context> getContextProvider;
  private Provider<ChangeBindingPhoneContract.View> provideChangeBindingPhoneContractViewProvider;
  private Provider<ChangeBindingPhonePresenter> changeBindingPhonePresenterProvider;
  private MembersInjector<ChangeBindingPhoneActivity> changeBindingPhoneActivityMembersInjector;

  /**
   * This constructor is reached only through Builder.build(), which has already checked both
   * inputs, so initialize reads them without further null checks.
   */
  private DaggerChangeBindingPhoneComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // An anonymous Factory that captures the application component once and calls getContext() on
    // each get(); a null Context throws NullPointerException.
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

    this.provideChangeBindingPhoneContractViewProvider =
        ChangeBindingPhoneModule_ProvideChangeBindingPhoneContractViewFactory.create(builder.changeBindingPhoneModule);

    // Because of DoubleCheck, the first get() builds one presenter from the context and view
    // providers, and every later get() on this component returns that same object.
    this.changeBindingPhonePresenterProvider =
        DoubleCheck.provider(
            ChangeBindingPhonePresenter_Factory.create(
                getContextProvider, provideChangeBindingPhoneContractViewProvider));

    // Created last because it needs the presenter provider assigned just above.
    this.changeBindingPhoneActivityMembersInjector =
        ChangeBindingPhoneActivity_MembersInjector.create(changeBindingPhonePresenterProvider);
  }

  @Override
  public void inject(ChangeBindingPhoneActivity activity) {
    changeBindingPhoneActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangeBindingPhoneModule changeBindingPhoneModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ChangeBindingPhoneComponent build() {
      // With neither input set, the module check fails first, and its canonical name appears in
      // the IllegalStateException message.
      if (changeBindingPhoneModule == null) {
        throw new IllegalStateException(ChangeBindingPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeBindingPhoneComponent(this);
    }

    public Builder changeBindingPhoneModule(ChangeBindingPhoneModule changeBindingPhoneModule) {
      this.changeBindingPhoneModule = Preconditions.checkNotNull(changeBindingPhoneModule);
      return this;
    }

    /**
     * Passing null throws NullPointerException here. Each setter returns the builder, so calls can
     * chain in any order before build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
