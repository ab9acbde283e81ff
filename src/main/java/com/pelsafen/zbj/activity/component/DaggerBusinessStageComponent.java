/*
 * Supplies BusinessStageActivity with its presenter. The caller sets an ApplicationComponent and a
 * BusinessStageModule on the Builder from builder() and calls build(). initialize then turns the
 * application component into a Context provider and the module into a contract View provider,
 * feeds both to the presenter factory, and hands the cached presenter provider to the members
 * injector that inject runs.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.BusinessStageActivity;
import com.pelsafen.zbj.activity.BusinessStageActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.BusinessStageModule;
import com.pelsafen.zbj.activity.module.BusinessStageModule_ProvideBusinessStageContractViewFactory;
import com.pelsafen.zbj.contract.BusinessStageContract;
import com.pelsafen.zbj.presenter.BusinessStagePresenter;
import com.pelsafen.zbj.presenter.BusinessStagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of BusinessStageComponent: one cached BusinessStagePresenter per component,
 * injected into BusinessStageActivity.
 */
public final class DaggerBusinessStageComponent implements BusinessStageComponent {
  private Provider<Context> getContextProvider;
  private Provider<BusinessStageContract.View> provideBusinessStageContractViewProvider;
  private Provider<BusinessStagePresenter> businessStagePresenterProvider;
  private MembersInjector<BusinessStageActivity> businessStageActivityMembersInjector;

  private DaggerBusinessStageComponent(Builder builder) {
    // The assert runs only when assertions are enabled; build() always passes its own builder
    // here.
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
            // The Context is fetched from the application component at each get() rather than held
            // here. A null result becomes a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideBusinessStageContractViewProvider =
        BusinessStageModule_ProvideBusinessStageContractViewFactory.create(builder.businessStageModule);

    // Wrapping in DoubleCheck means the first get() creates the presenter and every later get() on
    // this component returns it. Injecting two activities through one component therefore shares
    // one presenter.
    this.businessStagePresenterProvider =
        DoubleCheck.provider(
            BusinessStagePresenter_Factory.create(
                getContextProvider, provideBusinessStageContractViewProvider));

    this.businessStageActivityMembersInjector =
        BusinessStageActivity_MembersInjector.create(businessStagePresenterProvider);
  }

  @Override
  public void inject(BusinessStageActivity activity) {
    // Each call runs the injector, which draws the presenter from the cached provider built in
    // initialize.
    businessStageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BusinessStageModule businessStageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public BusinessStageComponent build() {
      if (businessStageModule == null) {
        throw new IllegalStateException(BusinessStageModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusinessStageComponent(this);
    }

    public Builder businessStageModule(BusinessStageModule businessStageModule) {
      // A null argument is rejected at once with NullPointerException; a second call overwrites
      // the first module.
      this.businessStageModule = Preconditions.checkNotNull(businessStageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
