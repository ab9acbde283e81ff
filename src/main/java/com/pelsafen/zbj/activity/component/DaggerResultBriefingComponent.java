/*
 * Supplies ResultBriefingActivity with a ResultBriefingPresenter built from the application
 * context and a view taken from a ResultBriefingModule. build refuses to run until both the module
 * and the ApplicationComponent are set, then initialize links context provider, view provider,
 * cached presenter provider and members injector, in that order. inject is the single entry point
 * and only forwards to the injector, so one component yields one presenter however many times it
 * injects.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ResultBriefingActivity;
import com.pelsafen.zbj.activity.ResultBriefingActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ResultBriefingModule;
import com.pelsafen.zbj.activity.module.ResultBriefingModule_ProvideResultBriefingContractViewFactory;
import com.pelsafen.zbj.contract.ResultBriefingContract;
import com.pelsafen.zbj.presenter.ResultBriefingPresenter;
import com.pelsafen.zbj.presenter.ResultBriefingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ResultBriefingComponent: one cached ResultBriefingPresenter per component,
 * injected into ResultBriefingActivity.
 */
public final class DaggerResultBriefingComponent implements ResultBriefingComponent {
  private Provider<Context> getContextProvider;
  private Provider<ResultBriefingContract.View> provideResultBriefingContractViewProvider;
  private Provider<ResultBriefingPresenter> resultBriefingPresenterProvider;
  private MembersInjector<ResultBriefingActivity> resultBriefingActivityMembersInjector;

  /**
   * Private, so build is the only caller, and it passes its own builder; the assert is checked
   * only when assertions are enabled.
   */
  private DaggerResultBriefingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Copied from the builder at this point, so later changes to the builder do not reach
          // this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Evaluated lazily, when the presenter is first made; a null context surfaces as
            // NullPointerException during inject.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideResultBriefingContractViewProvider =
        ResultBriefingModule_ProvideResultBriefingContractViewFactory.create(builder.resultBriefingModule);

    // Memoized by DoubleCheck: after the first get, for example from two inject calls, the same
    // presenter instance is returned and neither upstream provider runs again.
    this.resultBriefingPresenterProvider =
        DoubleCheck.provider(
            ResultBriefingPresenter_Factory.create(
                getContextProvider, provideResultBriefingContractViewProvider));

    // Depends on the field set just above, so this assignment has to stay after it.
    this.resultBriefingActivityMembersInjector =
        ResultBriefingActivity_MembersInjector.create(resultBriefingPresenterProvider);
  }

  @Override
  public void inject(ResultBriefingActivity activity) {
    resultBriefingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ResultBriefingModule resultBriefingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both checks throw IllegalStateException naming the missing class; the module is tested
     * first.
     */
    public ResultBriefingComponent build() {
      if (resultBriefingModule == null) {
        throw new IllegalStateException(ResultBriefingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResultBriefingComponent(this);
    }

    public Builder resultBriefingModule(ResultBriefingModule resultBriefingModule) {
      this.resultBriefingModule = Preconditions.checkNotNull(resultBriefingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
