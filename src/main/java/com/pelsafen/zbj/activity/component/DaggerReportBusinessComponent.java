/*
 * Gives ReportBusinessActivity its dependencies through a fixed chain of providers. A caller
 * configures the Builder with a ReportBusinessModule and an ApplicationComponent, and build()
 * validates them and constructs the component. In initialize(), a Context supplier and the
 * module's view provider feed the presenter factory; DoubleCheck caches its result, and the
 * members injector draws from that cache. inject() then only delegates to the injector.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReportBusinessActivity;
import com.pelsafen.zbj.activity.ReportBusinessActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ReportBusinessModule;
import com.pelsafen.zbj.activity.module.ReportBusinessModule_ProvideReportBusinessContractViewFactory;
import com.pelsafen.zbj.contract.ReportBusinessContract;
import com.pelsafen.zbj.presenter.ReportBusinessPresenter;
import com.pelsafen.zbj.presenter.ReportBusinessPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ReportBusinessComponent: one cached ReportBusinessPresenter per component,
 * injected into ReportBusinessActivity.
 */
public final class DaggerReportBusinessComponent implements ReportBusinessComponent {
  private Provider<Context> getContextProvider;
  /**
   * Comes from the module's factory, with the module fixed at initialize() time.
   */
  private Provider<ReportBusinessContract.View> provideReportBusinessContractViewProvider;
  private Provider<ReportBusinessPresenter> reportBusinessPresenterProvider;
  private MembersInjector<ReportBusinessActivity> reportBusinessActivityMembersInjector;

  private DaggerReportBusinessComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous Factory reads the application component from its own field, which it copied
    // from the Builder, not from the Builder on each call.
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

    this.provideReportBusinessContractViewProvider =
        ReportBusinessModule_ProvideReportBusinessContractViewFactory.create(builder.reportBusinessModule);

    // DoubleCheck guarantees one presenter per component even if get() is reached from several
    // threads. The context and view providers above must be assigned first.
    this.reportBusinessPresenterProvider =
        DoubleCheck.provider(
            ReportBusinessPresenter_Factory.create(
                getContextProvider, provideReportBusinessContractViewProvider));

    this.reportBusinessActivityMembersInjector =
        ReportBusinessActivity_MembersInjector.create(reportBusinessPresenterProvider);
  }

  /**
   * inject() performs no checks of its own; any handling of the activity is left to the members
   * injector.
   */
  @Override
  public void inject(ReportBusinessActivity activity) {
    reportBusinessActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReportBusinessModule reportBusinessModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each call yields an independent component, so presenters are not shared between components
     * built from the same Builder.
     */
    public ReportBusinessComponent build() {
      if (reportBusinessModule == null) {
        throw new IllegalStateException(ReportBusinessModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportBusinessComponent(this);
    }

    public Builder reportBusinessModule(ReportBusinessModule reportBusinessModule) {
      // A null module throws a NullPointerException here. A non-null value replaces any earlier
      // one and the same Builder is returned for chaining.
      this.reportBusinessModule = Preconditions.checkNotNull(reportBusinessModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
