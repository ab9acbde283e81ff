/*
 * Injects an EditContactPresenter into EditContactActivity. The Builder gathers an
 * EditContactModule and an ApplicationComponent, and build() verifies both are set. initialize
 * chains context and view providers into a cached presenter provider, and then into a members
 * injector that inject uses.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.EditContactActivity;
import com.pelsafen.zbj.activity.EditContactActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.EditContactModule;
import com.pelsafen.zbj.activity.module.EditContactModule_ProvideEditContactContractViewFactory;
import com.pelsafen.zbj.contract.EditContactContract;
import com.pelsafen.zbj.presenter.EditContactPresenter;
import com.pelsafen.zbj.presenter.EditContactPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of EditContactComponent: one cached EditContactPresenter per component,
 * injected into EditContactActivity.
 */
public final class DaggerEditContactComponent implements EditContactComponent {
  private Provider<Context> getContextProvider;
  private Provider<EditContactContract.View> provideEditContactContractViewProvider;
  private Provider<EditContactPresenter> editContactPresenterProvider;
  /**
   * Wraps the cached presenter provider, so every activity it injects receives the presenter first
   * created by this component.
   */
  private MembersInjector<EditContactActivity> editContactActivityMembersInjector;

  private DaggerEditContactComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the provider fields handed to it, so these assignments must stay in
   * this order or later factories would hold null.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // getContext() runs on every get(); if it returns null, NullPointerException with this
            // message is thrown instead.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the module set on the Builder, already confirmed non-null by build().
    this.provideEditContactContractViewProvider =
        EditContactModule_ProvideEditContactContractViewFactory.create(builder.editContactModule);

    this.editContactPresenterProvider =
        DoubleCheck.provider(
            EditContactPresenter_Factory.create(
                getContextProvider, provideEditContactContractViewProvider));

    this.editContactActivityMembersInjector =
        EditContactActivity_MembersInjector.create(editContactPresenterProvider);
  }

  /**
   * The first call triggers presenter construction through DoubleCheck; later calls reuse that
   * presenter.
   */
  @Override
  public void inject(EditContactActivity activity) {
    editContactActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EditContactModule editContactModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public EditContactComponent build() {
      // The module is tested before the application component, so with neither set the message
      // names EditContactModule.
      if (editContactModule == null) {
        throw new IllegalStateException(EditContactModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditContactComponent(this);
    }

    public Builder editContactModule(EditContactModule editContactModule) {
      // Throws NullPointerException on null right away; a second call overwrites the first module.
      this.editContactModule = Preconditions.checkNotNull(editContactModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
