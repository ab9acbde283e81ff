/*
 * Creates the provider graph for ReportSimpleDetailActivity and applies it through inject(). The
 * Builder holds a ReportSimpleDetailModule and an ApplicationComponent, and build() checks both
 * before constructing the component. initialize() then links a Context supplier and the module's
 * view provider into a cached presenter provider, which backs the members injector. No provider is
 * created or replaced after the constructor returns.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReportSimpleDetailActivity;
import com.pelsafen.zbj.activity.ReportSimpleDetailActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ReportSimpleDetailModule;
import com.pelsafen.zbj.activity.module.ReportSimpleDetailModule_ProvideReportSimpleDetailContractViewFactory;
import com.pelsafen.zbj.contract.ReportSimpleDetailContract;
import com.pelsafen.zbj.presenter.ReportSimpleDetailPresenter;
import com.pelsafen.zbj.presenter.ReportSimpleDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ReportSimpleDetailComponent: one cached ReportSimpleDetailPresenter per component,
 * injected into ReportSimpleDetailActivity.
 */
public final class DaggerReportSimpleDetailComponent implements ReportSimpleDetailComponent {
  /**
   * Calls getContext() on the captured application component for each get() and fails with a
   * NullPointerException if it gets null.
   */
  private Provider<Context> getContextProvider;
  private Provider<ReportSimpleDetailContract.View> provideReportSimpleDetailContractViewProvider;
  private Provider<ReportSimpleDetailPresenter> reportSimpleDetailPresenterProvider;
  private MembersInjector<ReportSimpleDetailActivity> reportSimpleDetailActivityMembersInjector;

  private DaggerReportSimpleDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the constructor calls this. Reordering the assignments would pass null providers into the
   * later create() calls.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads builder.reportSimpleDetailModule once here. Changing the module on the Builder after
    // build() does not affect this provider.
    this.provideReportSimpleDetailContractViewProvider =
        ReportSimpleDetailModule_ProvideReportSimpleDetailContractViewFactory.create(builder.reportSimpleDetailModule);

    // The DoubleCheck wrapper creates the presenter on the first get() and returns that same
    // object on every later get() for this component.
    this.reportSimpleDetailPresenterProvider =
        DoubleCheck.provider(
            ReportSimpleDetailPresenter_Factory.create(
                getContextProvider, provideReportSimpleDetailContractViewProvider));

    this.reportSimpleDetailActivityMembersInjector =
        ReportSimpleDetailActivity_MembersInjector.create(reportSimpleDetailPresenterProvider);
  }

  @Override
  public void inject(ReportSimpleDetailActivity activity) {
    // Two activity instances injected through one component are both served from the same cached
    // presenter provider.
    reportSimpleDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReportSimpleDetailModule reportSimpleDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ReportSimpleDetailComponent build() {
      // The module is validated first. If both inputs are missing, the exception names
      // ReportSimpleDetailModule.
      if (reportSimpleDetailModule == null) {
        throw new IllegalStateException(ReportSimpleDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportSimpleDetailComponent(this);
    }

    public Builder reportSimpleDetailModule(ReportSimpleDetailModule reportSimpleDetailModule) {
      // checkNotNull throws on a null argument, so this field is either unset or non-null.
      this.reportSimpleDetailModule = Preconditions.checkNotNull(reportSimpleDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
