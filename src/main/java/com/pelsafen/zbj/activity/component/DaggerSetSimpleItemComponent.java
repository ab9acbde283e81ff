/*
 * Produces one SetSimpleItemPresenter per component and injects it into SetSimpleItemActivity. The
 * Builder takes a SetSimpleItemModule and an ApplicationComponent, and build throws
 * IllegalStateException unless both are present. initialize wires them in dependency order: the
 * context and view providers feed the presenter factory, whose cached provider is held by the
 * members injector. The presenter is created lazily on the first inject call.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.SetSimpleItemActivity;
import com.pelsafen.zbj.activity.SetSimpleItemActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.SetSimpleItemModule;
import com.pelsafen.zbj.activity.module.SetSimpleItemModule_ProvideSetSimpleItemContractViewFactory;
import com.pelsafen.zbj.contract.SetSimpleItemContract;
import com.pelsafen.zbj.presenter.SetSimpleItemPresenter;
import com.pelsafen.zbj.presenter.SetSimpleItemPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of SetSimpleItemComponent: one cached SetSimpleItemPresenter per component,
 * injected into SetSimpleItemActivity.
 */
public final class DaggerSetSimpleItemComponent implements SetSimpleItemComponent {
  private Provider<Context> getContextProvider;
  private Provider<SetSimpleItemContract.View> provideSetSimpleItemContractViewProvider;
  private Provider<SetSimpleItemPresenter> setSimpleItemPresenterProvider;
  /**
   * Holds the cached presenter provider, so every injection through this component sets the same
   * presenter.
   */
  private MembersInjector<SetSimpleItemActivity> setSimpleItemActivityMembersInjector;

  private DaggerSetSimpleItemComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Fixed when initialize runs; later edits to the builder are not seen.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Throws NullPointerException from inside inject if getContext returns null when the
            // presenter is first built.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideSetSimpleItemContractViewProvider =
        SetSimpleItemModule_ProvideSetSimpleItemContractViewFactory.create(builder.setSimpleItemModule);

    // Memoizing here means the context and view providers run once per component: three inject
    // calls still build one presenter.
    this.setSimpleItemPresenterProvider =
        DoubleCheck.provider(
            SetSimpleItemPresenter_Factory.create(
                getContextProvider, provideSetSimpleItemContractViewProvider));

    this.setSimpleItemActivityMembersInjector =
        SetSimpleItemActivity_MembersInjector.create(setSimpleItemPresenterProvider);
  }

  /**
   * A plain delegation; any cost of building the presenter falls on the first call.
   */
  @Override
  public void inject(SetSimpleItemActivity activity) {
    setSimpleItemActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SetSimpleItemModule setSimpleItemModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails on the module first, then on the ApplicationComponent.
     */
    public SetSimpleItemComponent build() {
      if (setSimpleItemModule == null) {
        throw new IllegalStateException(SetSimpleItemModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetSimpleItemComponent(this);
    }

    public Builder setSimpleItemModule(SetSimpleItemModule setSimpleItemModule) {
      // Null is refused right away with NullPointerException; repeating the call replaces the
      // value.
      this.setSimpleItemModule = Preconditions.checkNotNull(setSimpleItemModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
