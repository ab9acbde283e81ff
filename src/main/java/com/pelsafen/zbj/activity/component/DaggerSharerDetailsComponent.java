/*
 * Injects SharerDetailsActivity with a SharerDetailsPresenter drawn from the application context
 * and a view from a SharerDetailsModule. build verifies both inputs, then the private constructor
 * runs initialize. initialize assigns context provider, view provider, cached presenter provider
 * and members injector in that order, each depending on the ones before it. A single component
 * therefore builds at most one presenter, on its first inject.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.SharerDetailsActivity;
import com.pelsafen.zbj.activity.SharerDetailsActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.SharerDetailsModule;
import com.pelsafen.zbj.activity.module.SharerDetailsModule_ProvideSharerDetailsContractViewFactory;
import com.pelsafen.zbj.contract.SharerDetailsContract;
import com.pelsafen.zbj.presenter.SharerDetailsPresenter;
import com.pelsafen.zbj.presenter.SharerDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of SharerDetailsComponent: one cached SharerDetailsPresenter per component,
 * injected into SharerDetailsActivity.
 */
public final class DaggerSharerDetailsComponent implements SharerDetailsComponent {
  private Provider<Context> getContextProvider;
  private Provider<SharerDetailsContract.View> provideSharerDetailsContractViewProvider;
  private Provider<SharerDetailsPresenter> sharerDetailsPresenterProvider;
  private MembersInjector<SharerDetailsActivity> sharerDetailsActivityMembersInjector;

  /**
   * Reached only from build with a fully checked builder; the assert only applies when assertions
   * are enabled.
   */
  private DaggerSharerDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Taken from the builder once, at factory creation, not at each get.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // If getContext returns null, NullPointerException is thrown when the presenter is
            // first requested during inject.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses whatever module the builder holds when initialize runs.
    this.provideSharerDetailsContractViewProvider =
        SharerDetailsModule_ProvideSharerDetailsContractViewFactory.create(builder.sharerDetailsModule);

    // With DoubleCheck, two inject calls build one presenter and call getContext once.
    this.sharerDetailsPresenterProvider =
        DoubleCheck.provider(
            SharerDetailsPresenter_Factory.create(
                getContextProvider, provideSharerDetailsContractViewProvider));

    // Placed after the presenter provider because it captures that field's value.
    this.sharerDetailsActivityMembersInjector =
        SharerDetailsActivity_MembersInjector.create(sharerDetailsPresenterProvider);
  }

  @Override
  public void inject(SharerDetailsActivity activity) {
    sharerDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SharerDetailsModule sharerDetailsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first missing input, checking the module before the
     * component.
     */
    public SharerDetailsComponent build() {
      if (sharerDetailsModule == null) {
        throw new IllegalStateException(SharerDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSharerDetailsComponent(this);
    }

    public Builder sharerDetailsModule(SharerDetailsModule sharerDetailsModule) {
      this.sharerDetailsModule = Preconditions.checkNotNull(sharerDetailsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
