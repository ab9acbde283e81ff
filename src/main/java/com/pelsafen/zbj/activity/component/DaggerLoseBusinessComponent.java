/*
 * Wires LoseBusinessActivity to its presenter from a LoseBusinessModule and an
 * ApplicationComponent. Builder collects both, build() refuses to continue unless each is set, and
 * the private constructor passes the builder to initialize(). initialize() chains a context
 * provider and a view provider into a presenter provider, and that into a members injector.
 * inject() is the only consumer of the graph, and the presenter is first created during an inject
 * call, not during build().
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.LoseBusinessActivity;
import com.pelsafen.zbj.activity.LoseBusinessActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.LoseBusinessModule;
import com.pelsafen.zbj.activity.module.LoseBusinessModule_ProvideLoseBusinessContractViewFactory;
import com.pelsafen.zbj.contract.LoseBusinessContract;
import com.pelsafen.zbj.presenter.LoseBusinessPresenter;
import com.pelsafen.zbj.presenter.LoseBusinessPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of LoseBusinessComponent: one cached LoseBusinessPresenter per component,
 * injected into LoseBusinessActivity.
 */
public final class DaggerLoseBusinessComponent implements LoseBusinessComponent {
  /**
   * Asks the ApplicationComponent for the context on each get() instead of storing one context at
   * build time.
   */
  private Provider<Context> getContextProvider;
  private Provider<LoseBusinessContract.View> provideLoseBusinessContractViewProvider;
  private Provider<LoseBusinessPresenter> loseBusinessPresenterProvider;
  private MembersInjector<LoseBusinessActivity> loseBusinessActivityMembersInjector;

  private DaggerLoseBusinessComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call captures the provider fields
   * set just above it. Moving a step earlier would hand it a still-null provider.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Copies the builder's reference when initialize runs, so later setter calls on the same
          // Builder do not affect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideLoseBusinessContractViewProvider =
        LoseBusinessModule_ProvideLoseBusinessContractViewFactory.create(builder.loseBusinessModule);

    // DoubleCheck builds the presenter on the first get() and returns that instance afterwards.
    // Two inject calls on one component therefore share a presenter, while a second component
    // builds its own.
    this.loseBusinessPresenterProvider =
        DoubleCheck.provider(
            LoseBusinessPresenter_Factory.create(
                getContextProvider, provideLoseBusinessContractViewProvider));

    this.loseBusinessActivityMembersInjector =
        LoseBusinessActivity_MembersInjector.create(loseBusinessPresenterProvider);
  }

  @Override
  public void inject(LoseBusinessActivity activity) {
    loseBusinessActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoseBusinessModule loseBusinessModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so a builder with neither value set fails with a message naming
     * LoseBusinessModule.
     */
    public LoseBusinessComponent build() {
      if (loseBusinessModule == null) {
        throw new IllegalStateException(LoseBusinessModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoseBusinessComponent(this);
    }

    /**
     * A null argument throws at once, not at build(). Calling this again replaces the earlier
     * module, and it returns the same builder for chaining.
     */
    public Builder loseBusinessModule(LoseBusinessModule loseBusinessModule) {
      this.loseBusinessModule = Preconditions.checkNotNull(loseBusinessModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
