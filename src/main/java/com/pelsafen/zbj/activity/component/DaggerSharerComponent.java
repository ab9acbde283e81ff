/*
 * Attaches a SharerPresenter to SharerActivity. It is created once per component from the
 * application context and a view supplied through a SharerModule. build demands both the module
 * and an ApplicationComponent. initialize then links the context and view providers into a
 * memoizing presenter provider, which the members injector uses. inject only forwards, so every
 * activity injected by one component shares the same presenter.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.activity.SharerActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.SharerModule;
import com.pelsafen.zbj.activity.module.SharerModule_ProvideSharerContractViewFactory;
import com.pelsafen.zbj.contract.SharerContract;
import com.pelsafen.zbj.presenter.SharerPresenter;
import com.pelsafen.zbj.presenter.SharerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of SharerComponent: one cached SharerPresenter per component,
 * injected into SharerActivity.
 */
public final class DaggerSharerComponent implements SharerComponent {
  private Provider<Context> getContextProvider;
  private Provider<SharerContract.View> provideSharerContractViewProvider;
  private Provider<SharerPresenter> sharerPresenterProvider;
  private MembersInjector<SharerActivity> sharerActivityMembersInjector;

  private DaggerSharerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from fields assigned earlier in this method, and the
   * injector must see a non-null presenter provider.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Evaluated only on first presenter creation; a null context is reported from inject,
            // not build.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideSharerContractViewProvider =
        SharerModule_ProvideSharerContractViewFactory.create(builder.sharerModule);

    // Caches the first presenter, so a second inject yields that instance without calling
    // getContext again.
    this.sharerPresenterProvider =
        DoubleCheck.provider(
            SharerPresenter_Factory.create(
                getContextProvider, provideSharerContractViewProvider));

    this.sharerActivityMembersInjector =
        SharerActivity_MembersInjector.create(sharerPresenterProvider);
  }

  @Override
  public void inject(SharerActivity activity) {
    // The presenter may be created here, on the first call, rather than when the component is
    // built.
    sharerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SharerModule sharerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public SharerComponent build() {
      // Missing inputs raise IllegalStateException, the module being checked before the component.
      if (sharerModule == null) {
        throw new IllegalStateException(SharerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSharerComponent(this);
    }

    public Builder sharerModule(SharerModule sharerModule) {
      this.sharerModule = Preconditions.checkNotNull(sharerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null with NullPointerException before build is called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
