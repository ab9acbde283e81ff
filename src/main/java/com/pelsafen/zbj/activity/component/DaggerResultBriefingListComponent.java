/*
 * Builds a ResultBriefingListPresenter on demand and injects it into ResultBriefingListActivity.
 * The Builder collects a ResultBriefingListModule and an ApplicationComponent and fails in build
 * if either is absent. initialize then links the context and view providers into the presenter
 * factory, wraps it in a caching provider, and hands that to the members injector. inject only
 * delegates, so repeated or multiple injections from one component share one presenter.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ResultBriefingListActivity;
import com.pelsafen.zbj.activity.ResultBriefingListActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ResultBriefingListModule;
import com.pelsafen.zbj.activity.module.ResultBriefingListModule_ProvideResultBriefingListContractViewFactory;
import com.pelsafen.zbj.contract.ResultBriefingListContract;
import com.pelsafen.zbj.presenter.ResultBriefingListPresenter;
import com.pelsafen.zbj.presenter.ResultBriefingListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ResultBriefingListComponent: one cached ResultBriefingListPresenter per component,
 * injected into ResultBriefingListActivity.
 */
public final class DaggerResultBriefingListComponent implements ResultBriefingListComponent {
  /**
   * Asks the ApplicationComponent for its context on each get; with caching above it, this
   * normally happens once per component.
   */
  private Provider<Context> getContextProvider;
  private Provider<ResultBriefingListContract.View> provideResultBriefingListContractViewProvider;
  private Provider<ResultBriefingListPresenter> resultBriefingListPresenterProvider;
  private MembersInjector<ResultBriefingListActivity> resultBriefingListActivityMembersInjector;

  private DaggerResultBriefingListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step uses fields set by the steps before it, so the order of assignments is required:
   * context and view providers, then the presenter, then the injector.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null context from the ApplicationComponent throws NullPointerException here, at
            // first presenter creation rather than in build.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideResultBriefingListContractViewProvider =
        ResultBriefingListModule_ProvideResultBriefingListContractViewFactory.create(builder.resultBriefingListModule);

    // The first get creates the presenter and every later get returns that same object, so two
    // inject calls use one getContext call.
    this.resultBriefingListPresenterProvider =
        DoubleCheck.provider(
            ResultBriefingListPresenter_Factory.create(
                getContextProvider, provideResultBriefingListContractViewProvider));

    this.resultBriefingListActivityMembersInjector =
        ResultBriefingListActivity_MembersInjector.create(resultBriefingListPresenterProvider);
  }

  /**
   * The same or a different activity injected through this component receives the cached
   * presenter.
   */
  @Override
  public void inject(ResultBriefingListActivity activity) {
    resultBriefingListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ResultBriefingListModule resultBriefingListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ResultBriefingListComponent build() {
      // Missing inputs are reported in order: the module first, then the ApplicationComponent.
      if (resultBriefingListModule == null) {
        throw new IllegalStateException(ResultBriefingListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResultBriefingListComponent(this);
    }

    public Builder resultBriefingListModule(ResultBriefingListModule resultBriefingListModule) {
      // NullPointerException on null; calling again overwrites the stored module.
      this.resultBriefingListModule = Preconditions.checkNotNull(resultBriefingListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
