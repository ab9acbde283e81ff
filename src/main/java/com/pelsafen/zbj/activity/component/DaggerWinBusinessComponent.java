/*
 * Supplies WinBusinessActivity with a WinBusinessPresenter built from two inputs: a context taken
 * from the ApplicationComponent and the view held by the WinBusinessModule. Construction goes only
 * through Builder.build, which demands both inputs and then runs initialize to link context and
 * view providers into one cached presenter provider. inject then reuses that chain, so each
 * activity injected through one component gets the same presenter, created on first use.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.WinBusinessActivity;
import com.pelsafen.zbj.activity.WinBusinessActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.WinBusinessModule;
import com.pelsafen.zbj.activity.module.WinBusinessModule_ProvideWinBusinessContractViewFactory;
import com.pelsafen.zbj.contract.WinBusinessContract;
import com.pelsafen.zbj.presenter.WinBusinessPresenter;
import com.pelsafen.zbj.presenter.WinBusinessPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of WinBusinessComponent: one cached WinBusinessPresenter per component,
 * injected into WinBusinessActivity.
 */
public final class DaggerWinBusinessComponent implements WinBusinessComponent {
  private Provider<Context> getContextProvider;
  private Provider<WinBusinessContract.View> provideWinBusinessContractViewProvider;
  private Provider<WinBusinessPresenter> winBusinessPresenterProvider;
  private MembersInjector<WinBusinessActivity> winBusinessActivityMembersInjector;

  private DaggerWinBusinessComponent(Builder builder) {
    // Active only with assertions enabled; the only caller, build, passes its own Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // The parent component is fixed here when the component is built, not read from the
          // Builder on every get.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // The context is fetched from the parent component on each get; null ends in
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideWinBusinessContractViewProvider =
        WinBusinessModule_ProvideWinBusinessContractViewFactory.create(builder.winBusinessModule);

    // Caching here means the presenter factory runs once per component, on the first request, and
    // every later request returns that instance.
    this.winBusinessPresenterProvider =
        DoubleCheck.provider(
            WinBusinessPresenter_Factory.create(
                getContextProvider, provideWinBusinessContractViewProvider));

    this.winBusinessActivityMembersInjector =
        WinBusinessActivity_MembersInjector.create(winBusinessPresenterProvider);
  }

  @Override
  public void inject(WinBusinessActivity activity) {
    // Hands the activity to the injector created in initialize; the presenter it gets comes from
    // the cached provider.
    winBusinessActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WinBusinessModule winBusinessModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public WinBusinessComponent build() {
      // Checks run in order, module before parent component, and each throws IllegalStateException
      // naming the missing class.
      if (winBusinessModule == null) {
        throw new IllegalStateException(WinBusinessModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWinBusinessComponent(this);
    }

    public Builder winBusinessModule(WinBusinessModule winBusinessModule) {
      // A null module fails here; setting it again keeps only the newest one.
      this.winBusinessModule = Preconditions.checkNotNull(winBusinessModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
