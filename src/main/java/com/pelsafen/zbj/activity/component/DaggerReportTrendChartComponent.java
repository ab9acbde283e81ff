/*
 * Wires a ReportTrendChartPresenter into ReportTrendChartActivity. The Builder requires two
 * inputs, a ReportTrendChartModule and an ApplicationComponent. initialize chains the providers in
 * dependency order: the context and view providers feed the presenter factory, and its memoized
 * provider feeds the members injector that inject uses. The presenter is not built until the first
 * inject, so each component instance creates at most one presenter and shares it with every
 * activity it injects.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReportTrendChartActivity;
import com.pelsafen.zbj.activity.ReportTrendChartActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ReportTrendChartModule;
import com.pelsafen.zbj.activity.module.ReportTrendChartModule_ProvideReportTrendChartContractViewFactory;
import com.pelsafen.zbj.contract.ReportTrendChartContract;
import com.pelsafen.zbj.presenter.ReportTrendChartPresenter;
import com.pelsafen.zbj.presenter.ReportTrendChartPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ReportTrendChartComponent: one cached ReportTrendChartPresenter per component,
 * injected into ReportTrendChartActivity.
 */
public final class DaggerReportTrendChartComponent implements ReportTrendChartComponent {
  private Provider<Context> getContextProvider;
  private Provider<ReportTrendChartContract.View> provideReportTrendChartContractViewProvider;
  private Provider<ReportTrendChartPresenter> reportTrendChartPresenterProvider;
  private MembersInjector<ReportTrendChartActivity> reportTrendChartActivityMembersInjector;

  private DaggerReportTrendChartComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Read once, when this factory is created, so replacing the builder's component after
          // build has no effect on it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Runs only when the presenter is first created, so a null context throws
            // NullPointerException at the first inject, not in build.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideReportTrendChartContractViewProvider =
        ReportTrendChartModule_ProvideReportTrendChartContractViewFactory.create(builder.reportTrendChartModule);

    // DoubleCheck memoizes the first result: injecting twice calls getContext once and gives the
    // same presenter both times.
    this.reportTrendChartPresenterProvider =
        DoubleCheck.provider(
            ReportTrendChartPresenter_Factory.create(
                getContextProvider, provideReportTrendChartContractViewProvider));

    // Must come last, because it captures the presenter provider assigned just above; moved
    // earlier, it would capture null.
    this.reportTrendChartActivityMembersInjector =
        ReportTrendChartActivity_MembersInjector.create(reportTrendChartPresenterProvider);
  }

  @Override
  public void inject(ReportTrendChartActivity activity) {
    reportTrendChartActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReportTrendChartModule reportTrendChartModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the component, so when both are missing the message names the
     * module.
     */
    public ReportTrendChartComponent build() {
      if (reportTrendChartModule == null) {
        throw new IllegalStateException(ReportTrendChartModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportTrendChartComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; a second call replaces the earlier module.
     */
    public Builder reportTrendChartModule(ReportTrendChartModule reportTrendChartModule) {
      this.reportTrendChartModule = Preconditions.checkNotNull(reportTrendChartModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
