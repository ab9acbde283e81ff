/*
 * Wires ReportCustomerActivity to a presenter built from a Context and a view contract. build()
 * requires a ReportCustomerModule and an ApplicationComponent on the Builder and then hands the
 * Builder to the private constructor. initialize() runs there, assigning providers in dependency
 * order: context and view, then the cached presenter, then the members injector. inject() only
 * calls that injector.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReportCustomerActivity;
import com.pelsafen.zbj.activity.ReportCustomerActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ReportCustomerModule;
import com.pelsafen.zbj.activity.module.ReportCustomerModule_ProvideReportCustomerContractViewFactory;
import com.pelsafen.zbj.contract.ReportCustomerContract;
import com.pelsafen.zbj.presenter.ReportCustomerPresenter;
import com.pelsafen.zbj.presenter.ReportCustomerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ReportCustomerComponent: one cached ReportCustomerPresenter per component,
 * injected into ReportCustomerActivity.
 */
public final class DaggerReportCustomerComponent implements ReportCustomerComponent {
  private Provider<Context> getContextProvider;
  private Provider<ReportCustomerContract.View> provideReportCustomerContractViewProvider;
  private Provider<ReportCustomerPresenter> reportCustomerPresenterProvider;
  /**
   * Assigned last in initialize(), after the presenter provider it is created over.
   */
  private MembersInjector<ReportCustomerActivity> reportCustomerActivityMembersInjector;

  private DaggerReportCustomerComponent(Builder builder) {
    // build() is the only caller and always passes its own Builder, so the assertion is never
    // triggered; it is evaluated only when JVM assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // If getContext() returns null, checkNotNull throws a NullPointerException with this
            // message, so a null Context never reaches the presenter factory.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideReportCustomerContractViewProvider =
        ReportCustomerModule_ProvideReportCustomerContractViewFactory.create(builder.reportCustomerModule);

    this.reportCustomerPresenterProvider =
        DoubleCheck.provider(
            ReportCustomerPresenter_Factory.create(
                getContextProvider, provideReportCustomerContractViewProvider));

    // Built over the DoubleCheck-wrapped provider, so everything this injector draws comes from
    // the component's single presenter.
    this.reportCustomerActivityMembersInjector =
        ReportCustomerActivity_MembersInjector.create(reportCustomerPresenterProvider);
  }

  @Override
  public void inject(ReportCustomerActivity activity) {
    reportCustomerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReportCustomerModule reportCustomerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ReportCustomerComponent build() {
      if (reportCustomerModule == null) {
        throw new IllegalStateException(ReportCustomerModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when the module is already set; a missing application component then gives
      // "com.pelsafen.zbj.ApplicationComponent must be set".
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Both Builder fields are known to be non-null at this point.
      return new DaggerReportCustomerComponent(this);
    }

    public Builder reportCustomerModule(ReportCustomerModule reportCustomerModule) {
      this.reportCustomerModule = Preconditions.checkNotNull(reportCustomerModule);
      return this;
    }

    /**
     * Null is refused here with a NullPointerException, and the Builder is returned so calls can
     * be chained.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
