/*
 * Supplies DataBackupsActivity with a DataBackupsPresenter. Callers fill the Builder with a
 * DataBackupsModule and an ApplicationComponent, and build() checks them. initialize links
 * context, view and presenter providers into the injector that inject applies to the activity.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.DataBackupsActivity;
import com.pelsafen.zbj.activity.DataBackupsActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.DataBackupsModule;
import com.pelsafen.zbj.activity.module.DataBackupsModule_ProvideDataBackupsContractViewFactory;
import com.pelsafen.zbj.contract.DataBackupsContract;
import com.pelsafen.zbj.presenter.DataBackupsPresenter;
import com.pelsafen.zbj.presenter.DataBackupsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of DataBackupsComponent: one cached DataBackupsPresenter per component,
 * injected into DataBackupsActivity.
 */
public final class DaggerDataBackupsComponent implements DataBackupsComponent {
  private Provider<Context> getContextProvider;
  private Provider<DataBackupsContract.View> provideDataBackupsContractViewProvider;
  /**
   * Created through DoubleCheck, so the presenter is built on the first get() and the same
   * instance is returned afterwards.
   */
  private Provider<DataBackupsPresenter> dataBackupsPresenterProvider;
  private MembersInjector<DataBackupsActivity> dataBackupsActivityMembersInjector;

  private DaggerDataBackupsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and context providers must exist before the presenter factory is created, since it
   * holds the references passed to it; the injector comes last for the same reason.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // The context is fetched on every get() rather than stored; a null context stops here
            // with NullPointerException.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads the module from the Builder, which build() has already confirmed is set.
    this.provideDataBackupsContractViewProvider =
        DataBackupsModule_ProvideDataBackupsContractViewFactory.create(builder.dataBackupsModule);

    this.dataBackupsPresenterProvider =
        DoubleCheck.provider(
            DataBackupsPresenter_Factory.create(
                getContextProvider, provideDataBackupsContractViewProvider));

    this.dataBackupsActivityMembersInjector =
        DataBackupsActivity_MembersInjector.create(dataBackupsPresenterProvider);
  }

  /**
   * One component given several activities injects them all with the same cached presenter.
   */
  @Override
  public void inject(DataBackupsActivity activity) {
    dataBackupsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DataBackupsModule dataBackupsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public DataBackupsComponent build() {
      // Checked before the application component, so when both are missing the message names
      // DataBackupsModule.
      if (dataBackupsModule == null) {
        throw new IllegalStateException(DataBackupsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDataBackupsComponent(this);
    }

    public Builder dataBackupsModule(DataBackupsModule dataBackupsModule) {
      this.dataBackupsModule = Preconditions.checkNotNull(dataBackupsModule);
      return this;
    }

    /**
     * Rejects null immediately; a repeat call replaces the earlier component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
