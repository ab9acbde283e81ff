/*
 * Injects OutworkActivity with an OutworkPresenter. builder() returns a Builder that must be given
 * an OutworkModule and an ApplicationComponent, and build() checks both before constructing the
 * component. initialize() wires a context provider and a view provider into a presenter provider
 * that keeps its first instance, then into a members injector. Each inject() call applies that
 * injector.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.OutworkActivity;
import com.pelsafen.zbj.activity.OutworkActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.OutworkModule;
import com.pelsafen.zbj.activity.module.OutworkModule_ProvideOutworkContractViewFactory;
import com.pelsafen.zbj.contract.OutworkContract;
import com.pelsafen.zbj.presenter.OutworkPresenter;
import com.pelsafen.zbj.presenter.OutworkPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of OutworkComponent: one cached OutworkPresenter per component,
 * injected into OutworkActivity.
 */
public final class DaggerOutworkComponent implements OutworkComponent {
  /**
   * An anonymous Factory over the ApplicationComponent; the context is fetched on demand, not
   * stored.
   */
  private Provider<Context> getContextProvider;
  private Provider<OutworkContract.View> provideOutworkContractViewProvider;
  /**
   * Memoized, so the presenter's inputs are resolved once per component, on first use.
   */
  private Provider<OutworkPresenter> outworkPresenterProvider;
  private MembersInjector<OutworkActivity> outworkActivityMembersInjector;

  private DaggerOutworkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Holds the ApplicationComponent the builder had when initialize() ran.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view comes from the module passed to the Builder, read from the builder once here.
    this.provideOutworkContractViewProvider =
        OutworkModule_ProvideOutworkContractViewFactory.create(builder.outworkModule);

    this.outworkPresenterProvider =
        DoubleCheck.provider(
            OutworkPresenter_Factory.create(
                getContextProvider, provideOutworkContractViewProvider));

    // Created after the presenter provider because it takes that provider as its only argument.
    this.outworkActivityMembersInjector =
        OutworkActivity_MembersInjector.create(outworkPresenterProvider);
  }

  /**
   * The presenter is built on the first call, so a context lookup failure surfaces here.
   */
  @Override
  public void inject(OutworkActivity activity) {
    outworkActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OutworkModule outworkModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * IllegalStateException for a missing value; the setters already rejected an explicit null.
     */
    public OutworkComponent build() {
      if (outworkModule == null) {
        throw new IllegalStateException(OutworkModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOutworkComponent(this);
    }

    public Builder outworkModule(OutworkModule outworkModule) {
      // Fails fast on null, and returns the builder for chaining.
      this.outworkModule = Preconditions.checkNotNull(outworkModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
