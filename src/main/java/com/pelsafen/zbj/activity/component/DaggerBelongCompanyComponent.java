/*
 * Produces the presenter for BelongCompanyActivity and delivers it through inject. A caller must
 * set a BelongCompanyModule and an ApplicationComponent on the Builder before build; build
 * validates them and runs initialize. That method wires a Context provider and the module's view
 * provider into a presenter factory, caches the factory's output, and wraps it in the injector
 * that inject calls for each activity.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.BelongCompanyActivity;
import com.pelsafen.zbj.activity.BelongCompanyActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.BelongCompanyModule;
import com.pelsafen.zbj.activity.module.BelongCompanyModule_ProvideBelongCompanyContractViewFactory;
import com.pelsafen.zbj.contract.BelongCompanyContract;
import com.pelsafen.zbj.presenter.BelongCompanyPresenter;
import com.pelsafen.zbj.presenter.BelongCompanyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of BelongCompanyComponent: one cached BelongCompanyPresenter per component,
 * injected into BelongCompanyActivity.
 */
public final class DaggerBelongCompanyComponent implements BelongCompanyComponent {
  /**
   * Backed by an anonymous factory that queries the application component on each get rather than
   * storing the Context.
   */
  private Provider<Context> getContextProvider;
  private Provider<BelongCompanyContract.View> provideBelongCompanyContractViewProvider;
  private Provider<BelongCompanyPresenter> belongCompanyPresenterProvider;
  private MembersInjector<BelongCompanyActivity> belongCompanyActivityMembersInjector;

  private DaggerBelongCompanyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Taken from the builder when initialize runs; after that the builder no longer affects
          // this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Turns a null Context from the application component into a NullPointerException with
            // this message.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideBelongCompanyContractViewProvider =
        BelongCompanyModule_ProvideBelongCompanyContractViewFactory.create(builder.belongCompanyModule);

    // DoubleCheck builds the presenter on the first get and afterwards returns that same instance,
    // so all injected activities share it.
    this.belongCompanyPresenterProvider =
        DoubleCheck.provider(
            BelongCompanyPresenter_Factory.create(
                getContextProvider, provideBelongCompanyContractViewProvider));

    // Created last because it takes the cached presenter provider, which must already be assigned.
    this.belongCompanyActivityMembersInjector =
        BelongCompanyActivity_MembersInjector.create(belongCompanyPresenterProvider);
  }

  @Override
  public void inject(BelongCompanyActivity activity) {
    belongCompanyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BelongCompanyModule belongCompanyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Requires both setters to have been called; otherwise IllegalStateException names the module
     * first, then the application component.
     */
    public BelongCompanyComponent build() {
      if (belongCompanyModule == null) {
        throw new IllegalStateException(BelongCompanyModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBelongCompanyComponent(this);
    }

    public Builder belongCompanyModule(BelongCompanyModule belongCompanyModule) {
      this.belongCompanyModule = Preconditions.checkNotNull(belongCompanyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
