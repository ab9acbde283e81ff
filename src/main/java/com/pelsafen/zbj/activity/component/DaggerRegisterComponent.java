/*
 * Supplies RegisterActivity with a presenter built from an application Context and a view from
 * RegisterModule. The Builder collects both inputs, and build() rejects a missing one with an
 * IllegalStateException. initialize() wires them as context and view providers into a
 * DoubleCheck-cached presenter provider, and the members injector used by inject() reads from that
 * provider. The providers are fixed once the constructor returns.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.RegisterActivity;
import com.pelsafen.zbj.activity.RegisterActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.RegisterModule;
import com.pelsafen.zbj.activity.module.RegisterModule_ProvideRegisterContractViewFactory;
import com.pelsafen.zbj.contract.RegisterContract;
import com.pelsafen.zbj.presenter.RegisterPresenter;
import com.pelsafen.zbj.presenter.RegisterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of RegisterComponent: one cached RegisterPresenter per component,
 * injected into RegisterActivity.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<Context> getContextProvider;
  private Provider<RegisterContract.View> provideRegisterContractViewProvider;
  /**
   * Holds the cached provider. Its first get() builds the presenter and every later get() reuses
   * it.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    // Runs the whole wiring inside the constructor, so a component is fully set up before build()
    // returns it.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Captured when initialize() runs. Replacing the Builder's application component
          // afterwards does not reach this factory.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideRegisterContractViewProvider =
        RegisterModule_ProvideRegisterContractViewFactory.create(builder.registerModule);

    // Both input providers must be assigned before this line, because create() receives whatever
    // the fields hold at that moment.
    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenter_Factory.create(
                getContextProvider, provideRegisterContractViewProvider));

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Each call passes the given activity to the single members injector created in initialize().
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public RegisterComponent build() {
      // With neither input set, the module check fails first, with the message
      // "com.pelsafen.zbj.activity.module.RegisterModule must be set".
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null straight away with a NullPointerException, so build() only ever sees a
      // missing value, never an explicit null.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
