/*
 * Provides EditOrderContractActivity with an EditOrderContractPresenter. The Builder receives an
 * EditOrderContractModule and an ApplicationComponent, and build() rejects a Builder missing
 * either. initialize links context and view providers into a cached presenter provider, then into
 * the injector that inject calls. The presenter itself is built only when first requested.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.EditOrderContractActivity;
import com.pelsafen.zbj.activity.EditOrderContractActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.EditOrderContractModule;
import com.pelsafen.zbj.activity.module.EditOrderContractModule_ProvideEditOrderContractContractViewFactory;
import com.pelsafen.zbj.contract.EditOrderContractContract;
import com.pelsafen.zbj.presenter.EditOrderContractPresenter;
import com.pelsafen.zbj.presenter.EditOrderContractPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of EditOrderContractComponent: one cached EditOrderContractPresenter per component,
 * injected into EditOrderContractActivity.
 */
public final class DaggerEditOrderContractComponent implements EditOrderContractComponent {
  private Provider<Context> getContextProvider;
  private Provider<EditOrderContractContract.View> provideEditOrderContractContractViewProvider;
  /**
   * DoubleCheck-wrapped: the first get() constructs the presenter, and later calls return it
   * unchanged.
   */
  private Provider<EditOrderContractPresenter> editOrderContractPresenterProvider;
  private MembersInjector<EditOrderContractActivity> editOrderContractActivityMembersInjector;

  private DaggerEditOrderContractComponent(Builder builder) {
    // Runs only with JVM assertions on; build() is the only caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory must receive already-assigned context and view providers, and the
   * injector the presenter provider, so these assignments keep this order.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Each get() asks the application component again; a null reply becomes
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Bound to the module stored on the Builder, which build() has checked.
    this.provideEditOrderContractContractViewProvider =
        EditOrderContractModule_ProvideEditOrderContractContractViewFactory.create(builder.editOrderContractModule);

    this.editOrderContractPresenterProvider =
        DoubleCheck.provider(
            EditOrderContractPresenter_Factory.create(
                getContextProvider, provideEditOrderContractContractViewProvider));

    this.editOrderContractActivityMembersInjector =
        EditOrderContractActivity_MembersInjector.create(editOrderContractPresenterProvider);
  }

  /**
   * Injecting two activities with one component gives both the same presenter.
   */
  @Override
  public void inject(EditOrderContractActivity activity) {
    editOrderContractActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EditOrderContractModule editOrderContractModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public EditOrderContractComponent build() {
      // Checked first: if both dependencies are missing, the IllegalStateException names
      // EditOrderContractModule.
      if (editOrderContractModule == null) {
        throw new IllegalStateException(EditOrderContractModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditOrderContractComponent(this);
    }

    public Builder editOrderContractModule(EditOrderContractModule editOrderContractModule) {
      // Null throws NullPointerException here, so build() sees null only if this setter was
      // skipped; a later call wins.
      this.editOrderContractModule = Preconditions.checkNotNull(editOrderContractModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
