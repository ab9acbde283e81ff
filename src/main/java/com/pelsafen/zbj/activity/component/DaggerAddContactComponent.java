/*
 * Assembles what AddContactActivity needs and hands it over through inject. Construction goes only
 * through the Builder, which must receive both an AddContactModule and an ApplicationComponent
 * before build succeeds. build then runs initialize, which turns the application's Context and the
 * module's view into a presenter provider and wraps that provider in an injector used by every
 * inject call.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddContactActivity;
import com.pelsafen.zbj.activity.AddContactActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.AddContactModule;
import com.pelsafen.zbj.activity.module.AddContactModule_ProvideAddContactContractViewFactory;
import com.pelsafen.zbj.contract.AddContactContract;
import com.pelsafen.zbj.presenter.AddContactPresenter;
import com.pelsafen.zbj.presenter.AddContactPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of AddContactComponent: one cached AddContactPresenter per component,
 * injected into AddContactActivity.
 */
public final class DaggerAddContactComponent implements AddContactComponent {
  /**
   * Its get asks the application component for a Context each time; nothing is cached at this
   * level.
   */
  private Provider<Context> getContextProvider;
  private Provider<AddContactContract.View> provideAddContactContractViewProvider;
  private Provider<AddContactPresenter> addContactPresenterProvider;
  private MembersInjector<AddContactActivity> addContactActivityMembersInjector;

  private DaggerAddContactComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Read from the builder once, while initialize runs, so setter calls made on the builder
          // after build do not change this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideAddContactContractViewProvider =
        AddContactModule_ProvideAddContactContractViewFactory.create(builder.addContactModule);

    // DoubleCheck delays construction until the first get, then keeps that one AddContactPresenter
    // for the life of this component.
    this.addContactPresenterProvider =
        DoubleCheck.provider(
            AddContactPresenter_Factory.create(
                getContextProvider, provideAddContactContractViewProvider));

    this.addContactActivityMembersInjector =
        AddContactActivity_MembersInjector.create(addContactPresenterProvider);
  }

  @Override
  public void inject(AddContactActivity activity) {
    // Delegates to the injector built from the cached presenter provider, so each activity passed
    // here through one component receives the same presenter.
    addContactActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddContactModule addContactModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both values are required; build throws IllegalStateException naming whichever is missing,
     * the module being checked first.
     */
    public AddContactComponent build() {
      if (addContactModule == null) {
        throw new IllegalStateException(AddContactModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddContactComponent(this);
    }

    public Builder addContactModule(AddContactModule addContactModule) {
      this.addContactModule = Preconditions.checkNotNull(addContactModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
