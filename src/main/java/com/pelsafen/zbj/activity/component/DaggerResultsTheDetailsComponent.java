/*
 * Connects ResultsTheDetailsActivity to a single ResultsTheDetailsPresenter per component. The
 * Builder must hold both a ResultsTheDetailsModule and an ApplicationComponent before build
 * succeeds. initialize assembles the graph in dependency order: the context comes from the
 * ApplicationComponent, and the view comes from the module provider. Both feed a cached presenter
 * provider, which the members injector uses when inject is called. No presenter exists until the
 * first inject.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ResultsTheDetailsActivity;
import com.pelsafen.zbj.activity.ResultsTheDetailsActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ResultsTheDetailsModule;
import com.pelsafen.zbj.activity.module.ResultsTheDetailsModule_ProvideResultsTheDetailsContractViewFactory;
import com.pelsafen.zbj.contract.ResultsTheDetailsContract;
import com.pelsafen.zbj.presenter.ResultsTheDetailsPresenter;
import com.pelsafen.zbj.presenter.ResultsTheDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ResultsTheDetailsComponent: one cached ResultsTheDetailsPresenter per component,
 * injected into ResultsTheDetailsActivity.
 */
public final class DaggerResultsTheDetailsComponent implements ResultsTheDetailsComponent {
  private Provider<Context> getContextProvider;
  private Provider<ResultsTheDetailsContract.View> provideResultsTheDetailsContractViewProvider;
  /**
   * Wrapped by DoubleCheck, so it returns the same presenter on every get after the first.
   */
  private Provider<ResultsTheDetailsPresenter> resultsTheDetailsPresenterProvider;
  private MembersInjector<ResultsTheDetailsActivity> resultsTheDetailsActivityMembersInjector;

  private DaggerResultsTheDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // A snapshot of the builder's field, taken as this anonymous factory is constructed.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Runs when the presenter is first needed; a null context then throws
            // NullPointerException from inject.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Bound to the module instance the builder holds at this moment.
    this.provideResultsTheDetailsContractViewProvider =
        ResultsTheDetailsModule_ProvideResultsTheDetailsContractViewFactory.create(builder.resultsTheDetailsModule);

    // Example: with two inject calls on this component, the factory runs once, getContext is
    // called once, and both activities receive one presenter.
    this.resultsTheDetailsPresenterProvider =
        DoubleCheck.provider(
            ResultsTheDetailsPresenter_Factory.create(
                getContextProvider, provideResultsTheDetailsContractViewProvider));

    // Assigned after the presenter provider, because it captures that field's current value.
    this.resultsTheDetailsActivityMembersInjector =
        ResultsTheDetailsActivity_MembersInjector.create(resultsTheDetailsPresenterProvider);
  }

  @Override
  public void inject(ResultsTheDetailsActivity activity) {
    resultsTheDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ResultsTheDetailsModule resultsTheDetailsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each missing input throws IllegalStateException with the class's canonical name; the module
     * is checked first.
     */
    public ResultsTheDetailsComponent build() {
      if (resultsTheDetailsModule == null) {
        throw new IllegalStateException(ResultsTheDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResultsTheDetailsComponent(this);
    }

    public Builder resultsTheDetailsModule(ResultsTheDetailsModule resultsTheDetailsModule) {
      this.resultsTheDetailsModule = Preconditions.checkNotNull(resultsTheDetailsModule);
      return this;
    }

    /**
     * Null is rejected immediately, before build is reached.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
