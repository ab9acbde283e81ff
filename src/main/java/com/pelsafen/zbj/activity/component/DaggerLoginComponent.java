/*
 * Gives LoginActivity its LoginPresenter. The Builder collects a LoginModule and an
 * ApplicationComponent, and build() checks both. initialize links context and view providers into
 * a cached presenter provider, and then into the injector used by inject.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.LoginActivity;
import com.pelsafen.zbj.activity.LoginActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.LoginModule;
import com.pelsafen.zbj.activity.module.LoginModule_ProvideLoginContractViewFactory;
import com.pelsafen.zbj.contract.LoginContract;
import com.pelsafen.zbj.presenter.LoginPresenter;
import com.pelsafen.zbj.presenter.LoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of LoginComponent: one cached LoginPresenter per component,
 * injected into LoginActivity.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<Context> getContextProvider;
  private Provider<LoginContract.View> provideLoginContractViewProvider;
  /**
   * Through DoubleCheck, the presenter is built on the first get() and reused on every later one.
   */
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    // Only evaluated with assertions enabled; build() always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory and injector keep the providers handed to them, so the assignments above
   * each must come first.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // getContext() is called each time; null ends in NullPointerException with this
            // message.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads the module the Builder holds, known to be non-null by now.
    this.provideLoginContractViewProvider =
        LoginModule_ProvideLoginContractViewFactory.create(builder.loginModule);

    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                getContextProvider, provideLoginContractViewProvider));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  /**
   * Every activity injected by this component gets the one cached presenter.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public LoginComponent build() {
      // With nothing set, this first check fires and the message names LoginModule.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Separate build() calls produce separate components, each with its own presenter.
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected at once; calling it again replaces the stored component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
