/*
 * Gives SimpleContactActivity a SimpleContactPresenter built from the application context and a
 * view supplied by a SimpleContactModule. The Builder must receive both inputs, or build throws
 * IllegalStateException. initialize chains the providers: context and view feed the presenter
 * factory, DoubleCheck caches its result, and the members injector uses that cache. inject only
 * forwards to the injector, so all injections through one component share one presenter.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.SimpleContactActivity;
import com.pelsafen.zbj.activity.SimpleContactActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.SimpleContactModule;
import com.pelsafen.zbj.activity.module.SimpleContactModule_ProvideSimpleContactContractViewFactory;
import com.pelsafen.zbj.contract.SimpleContactContract;
import com.pelsafen.zbj.presenter.SimpleContactPresenter;
import com.pelsafen.zbj.presenter.SimpleContactPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of SimpleContactComponent: one cached SimpleContactPresenter per component,
 * injected into SimpleContactActivity.
 */
public final class DaggerSimpleContactComponent implements SimpleContactComponent {
  /**
   * Calls getContext on the ApplicationComponent per get; thanks to the caching presenter
   * provider, this usually happens once.
   */
  private Provider<Context> getContextProvider;
  private Provider<SimpleContactContract.View> provideSimpleContactContractViewProvider;
  private Provider<SimpleContactPresenter> simpleContactPresenterProvider;
  private MembersInjector<SimpleContactActivity> simpleContactActivityMembersInjector;

  private DaggerSimpleContactComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Built first, since the presenter factory below takes it as input.
    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null context fails here with NullPointerException, at first presenter creation
            // inside inject.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideSimpleContactContractViewProvider =
        SimpleContactModule_ProvideSimpleContactContractViewFactory.create(builder.simpleContactModule);

    // The first get creates the presenter; any later get, for example from a second inject,
    // returns that same object.
    this.simpleContactPresenterProvider =
        DoubleCheck.provider(
            SimpleContactPresenter_Factory.create(
                getContextProvider, provideSimpleContactContractViewProvider));

    this.simpleContactActivityMembersInjector =
        SimpleContactActivity_MembersInjector.create(simpleContactPresenterProvider);
  }

  /**
   * Injecting two activities through one component hands both the same presenter.
   */
  @Override
  public void inject(SimpleContactActivity activity) {
    simpleContactActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SimpleContactModule simpleContactModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public SimpleContactComponent build() {
      // The module is tested before the component; each missing input yields
      // IllegalStateException.
      if (simpleContactModule == null) {
        throw new IllegalStateException(SimpleContactModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSimpleContactComponent(this);
    }

    /**
     * NullPointerException on null; a repeated call overwrites the earlier module.
     */
    public Builder simpleContactModule(SimpleContactModule simpleContactModule) {
      this.simpleContactModule = Preconditions.checkNotNull(simpleContactModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
