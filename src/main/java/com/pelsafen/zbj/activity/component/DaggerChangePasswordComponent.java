/*
 * Assembles the presenter for ChangePasswordActivity. A caller gets a Builder from builder(),
 * supplies a ChangePasswordModule and an ApplicationComponent, and calls build(), which refuses to
 * proceed if either is absent. initialize then derives a Context provider and a contract View
 * provider, combines them in a cached presenter provider, and binds that provider into the members
 * injector that inject runs for each activity.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ChangePasswordActivity;
import com.pelsafen.zbj.activity.ChangePasswordActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ChangePasswordModule;
import com.pelsafen.zbj.activity.module.ChangePasswordModule_ProvideChangePasswordContractViewFactory;
import com.pelsafen.zbj.contract.ChangePasswordContract;
import com.pelsafen.zbj.presenter.ChangePasswordPresenter;
import com.pelsafen.zbj.presenter.ChangePasswordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ChangePasswordComponent: one cached ChangePasswordPresenter per component,
 * injected into ChangePasswordActivity.
 */
public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<Context> getContextProvider;
  private Provider<ChangePasswordContract.View> provideChangePasswordContractViewProvider;
  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;
  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerChangePasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each factory takes the providers set before
   * it. The builder's values are read only during this call.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Each get() delegates to applicationComponent.getContext() and turns a null result
            // into a NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideChangePasswordContractViewProvider =
        ChangePasswordModule_ProvideChangePasswordContractViewFactory.create(builder.changePasswordModule);

    // DoubleCheck caches the presenter: the first get() creates it, and the same instance is
    // returned afterwards. Two inject calls on one component therefore receive one presenter.
    this.changePasswordPresenterProvider =
        DoubleCheck.provider(
            ChangePasswordPresenter_Factory.create(
                getContextProvider, provideChangePasswordContractViewProvider));

    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(changePasswordPresenterProvider);
  }

  /**
   * inject does no work itself; the injector built in initialize fills the activity's members from
   * the presenter provider.
   */
  @Override
  public void inject(ChangePasswordActivity activity) {
    changePasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ChangePasswordComponent build() {
      if (changePasswordModule == null) {
        throw new IllegalStateException(ChangePasswordModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
