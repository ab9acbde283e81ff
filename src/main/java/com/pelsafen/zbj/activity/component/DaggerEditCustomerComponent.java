/*
 * Links EditCustomerActivity to an EditCustomerPresenter. build() checks that the Builder holds an
 * EditCustomerModule and an ApplicationComponent. initialize then chains a context provider and a
 * view provider into a DoubleCheck presenter provider, and that into the members injector driven
 * by inject.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.EditCustomerActivity;
import com.pelsafen.zbj.activity.EditCustomerActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.EditCustomerModule;
import com.pelsafen.zbj.activity.module.EditCustomerModule_ProvideEditCustomerContractViewFactory;
import com.pelsafen.zbj.contract.EditCustomerContract;
import com.pelsafen.zbj.presenter.EditCustomerPresenter;
import com.pelsafen.zbj.presenter.EditCustomerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of EditCustomerComponent: one cached EditCustomerPresenter per component,
 * injected into EditCustomerActivity.
 */
public final class DaggerEditCustomerComponent implements EditCustomerComponent {
  private Provider<Context> getContextProvider;
  private Provider<EditCustomerContract.View> provideEditCustomerContractViewProvider;
  /**
   * After its first get(), this provider keeps returning the same presenter for the life of the
   * component.
   */
  private Provider<EditCustomerPresenter> editCustomerPresenterProvider;
  private MembersInjector<EditCustomerActivity> editCustomerActivityMembersInjector;

  private DaggerEditCustomerComponent(Builder builder) {
    // Enforced only when assertions are enabled; build() passes itself, so it is never null there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before the factories that take them, since each factory keeps the
   * references given at creation.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // The reference is taken when initialize runs, so setting another application component
          // on the Builder later leaves this one unchanged.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null context throws NullPointerException here and never reaches the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideEditCustomerContractViewProvider =
        EditCustomerModule_ProvideEditCustomerContractViewFactory.create(builder.editCustomerModule);

    this.editCustomerPresenterProvider =
        DoubleCheck.provider(
            EditCustomerPresenter_Factory.create(
                getContextProvider, provideEditCustomerContractViewProvider));

    this.editCustomerActivityMembersInjector =
        EditCustomerActivity_MembersInjector.create(editCustomerPresenterProvider);
  }

  /**
   * All activities injected through one component get the same cached presenter.
   */
  @Override
  public void inject(EditCustomerActivity activity) {
    editCustomerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EditCustomerModule editCustomerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().editCustomerModule(m).build() throws IllegalStateException naming
     * ApplicationComponent.
     */
    public EditCustomerComponent build() {
      if (editCustomerModule == null) {
        throw new IllegalStateException(EditCustomerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call gives a fresh component and therefore a separate presenter.
      return new DaggerEditCustomerComponent(this);
    }

    public Builder editCustomerModule(EditCustomerModule editCustomerModule) {
      this.editCustomerModule = Preconditions.checkNotNull(editCustomerModule);
      return this;
    }

    /**
     * Null is rejected immediately; calling again replaces the stored component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
