/*
 * Fills ReportTaskActivity from a chain of providers set up once per component. The Builder
 * requires a ReportTaskModule and an ApplicationComponent, and build() rejects a missing one
 * before any wiring happens. initialize() joins the application Context and the module's view
 * provider in a DoubleCheck-cached presenter provider, and the members injector used by inject()
 * reads from it.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReportTaskActivity;
import com.pelsafen.zbj.activity.ReportTaskActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ReportTaskModule;
import com.pelsafen.zbj.activity.module.ReportTaskModule_ProvideReportTaskContractViewFactory;
import com.pelsafen.zbj.contract.ReportTaskContract;
import com.pelsafen.zbj.presenter.ReportTaskPresenter;
import com.pelsafen.zbj.presenter.ReportTaskPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ReportTaskComponent: one cached ReportTaskPresenter per component,
 * injected into ReportTaskActivity.
 */
public final class DaggerReportTaskComponent implements ReportTaskComponent {
  private Provider<Context> getContextProvider;
  private Provider<ReportTaskContract.View> provideReportTaskContractViewProvider;
  /**
   * Cached per component: the presenter is created on the first get() and the same instance is
   * returned afterwards.
   */
  private Provider<ReportTaskPresenter> reportTaskPresenterProvider;
  private MembersInjector<ReportTaskActivity> reportTaskActivityMembersInjector;

  private DaggerReportTaskComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to get a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Copied from the Builder when initialize() runs, so later Builder changes are not seen
          // here.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideReportTaskContractViewProvider =
        ReportTaskModule_ProvideReportTaskContractViewFactory.create(builder.reportTaskModule);

    this.reportTaskPresenterProvider =
        DoubleCheck.provider(
            ReportTaskPresenter_Factory.create(
                getContextProvider, provideReportTaskContractViewProvider));

    // Must come after the presenter provider assignment, since create() receives the field's
    // current value.
    this.reportTaskActivityMembersInjector =
        ReportTaskActivity_MembersInjector.create(reportTaskPresenterProvider);
  }

  @Override
  public void inject(ReportTaskActivity activity) {
    reportTaskActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs until build(). Each setter rejects null, and build() rejects a
   * value that was never set.
   */
  public static final class Builder {
    private ReportTaskModule reportTaskModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ReportTaskComponent build() {
      if (reportTaskModule == null) {
        throw new IllegalStateException(ReportTaskModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        // Only reached once the module is present, so this message means the application component
        // alone is missing.
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportTaskComponent(this);
    }

    public Builder reportTaskModule(ReportTaskModule reportTaskModule) {
      this.reportTaskModule = Preconditions.checkNotNull(reportTaskModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Replaces any earlier value and returns the Builder, e.g.
      // builder().reportTaskModule(m).applicationComponent(c).build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
