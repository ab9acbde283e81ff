/*
 * Builds the dependency graph for MenuSettingActivity. A Builder must receive a MenuSettingModule
 * and an ApplicationComponent before build() constructs the component. The constructor then runs
 * initialize(), which links context and view providers into a single-instance presenter provider
 * and hands that to a members injector. Each inject() call fills the activity's injected members
 * from that chain.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.MenuSettingActivity;
import com.pelsafen.zbj.activity.MenuSettingActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.MenuSettingModule;
import com.pelsafen.zbj.activity.module.MenuSettingModule_ProvideMenuSettingContractViewFactory;
import com.pelsafen.zbj.contract.MenuSettingContract;
import com.pelsafen.zbj.presenter.MenuSettingPresenter;
import com.pelsafen.zbj.presenter.MenuSettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of MenuSettingComponent: one cached MenuSettingPresenter per component,
 * injected into MenuSettingActivity.
 */
public final class DaggerMenuSettingComponent implements MenuSettingComponent {
  private Provider<Context> getContextProvider;
  private Provider<MenuSettingContract.View> provideMenuSettingContractViewProvider;
  /**
   * Holds the memoized presenter source; everything downstream reads the presenter through this
   * field, never through the raw factory.
   */
  private Provider<MenuSettingPresenter> menuSettingPresenterProvider;
  private MembersInjector<MenuSettingActivity> menuSettingActivityMembersInjector;

  /**
   * Private, so build() is the only path in, and build() validates both inputs first. The assert
   * only runs when assertions are enabled.
   */
  private DaggerMenuSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Because the null check sits inside get(), a null context from ApplicationComponent
            // surfaces as a NullPointerException with this message when the presenter is first
            // built, not when build() runs.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The module reference is read from the builder here, once. The view it supplies is obtained
    // through the module each time this provider is asked.
    this.provideMenuSettingContractViewProvider =
        MenuSettingModule_ProvideMenuSettingContractViewFactory.create(builder.menuSettingModule);

    this.menuSettingPresenterProvider =
        DoubleCheck.provider(
            MenuSettingPresenter_Factory.create(
                getContextProvider, provideMenuSettingContractViewProvider));

    this.menuSettingActivityMembersInjector =
        MenuSettingActivity_MembersInjector.create(menuSettingPresenterProvider);
  }

  /**
   * Delegates entirely to the injector. The first call on a component triggers presenter
   * construction, and later calls reuse that presenter.
   */
  @Override
  public void inject(MenuSettingActivity activity) {
    menuSettingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MenuSettingModule menuSettingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both checks throw IllegalStateException, unlike the setters, which throw on an explicit null
     * argument.
     */
    public MenuSettingComponent build() {
      if (menuSettingModule == null) {
        throw new IllegalStateException(MenuSettingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuSettingComponent(this);
    }

    public Builder menuSettingModule(MenuSettingModule menuSettingModule) {
      this.menuSettingModule = Preconditions.checkNotNull(menuSettingModule);
      return this;
    }

    /**
     * Rejects null immediately. A later call overwrites the earlier value, and only the value
     * present at build() is used.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
