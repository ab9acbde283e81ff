/*
 * Builds the object graph that gives BusinessDetailActivity its presenter. builder() returns a
 * Builder, and once that Builder holds an ApplicationComponent and a BusinessDetailModule, build()
 * runs initialize. initialize links a Context provider and a contract View provider into the
 * presenter factory, then wraps the result in the activity's members injector, which inject uses.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.BusinessDetailActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.BusinessDetailModule;
import com.pelsafen.zbj.activity.module.BusinessDetailModule_ProvideBusinessDetailContractViewFactory;
import com.pelsafen.zbj.contract.BusinessDetailContract;
import com.pelsafen.zbj.presenter.BusinessDetailPresenter;
import com.pelsafen.zbj.presenter.BusinessDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of BusinessDetailComponent: one cached BusinessDetailPresenter per component,
 * injected into BusinessDetailActivity.
 */
public final class DaggerBusinessDetailComponent implements BusinessDetailComponent {
  private Provider<Context> getContextProvider;
  private Provider<BusinessDetailContract.View> provideBusinessDetailContractViewProvider;
  private Provider<BusinessDetailPresenter> businessDetailPresenterProvider;
  private MembersInjector<BusinessDetailActivity> businessDetailActivityMembersInjector;

  private DaggerBusinessDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: the presenter factory reads the context and view providers, and
   * the injector reads the presenter provider, so each field must be set before the next line uses
   * it. Builder values are read only here, so changing the builder after build() does not affect
   * this component.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // The component reference is captured once, when the factory is created. get() asks it
          // for a Context on every call and throws NullPointerException with the given message if
          // that Context is null.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideBusinessDetailContractViewProvider =
        BusinessDetailModule_ProvideBusinessDetailContractViewFactory.create(builder.businessDetailModule);

    // DoubleCheck builds the presenter on the first get() and returns that same instance on every
    // later call.
    this.businessDetailPresenterProvider =
        DoubleCheck.provider(
            BusinessDetailPresenter_Factory.create(
                getContextProvider, provideBusinessDetailContractViewProvider));

    this.businessDetailActivityMembersInjector =
        BusinessDetailActivity_MembersInjector.create(businessDetailPresenterProvider);
  }

  @Override
  public void inject(BusinessDetailActivity activity) {
    businessDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BusinessDetailModule businessDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public BusinessDetailComponent build() {
      // The module is checked before the application component, so with neither set the message
      // names the module.
      if (businessDetailModule == null) {
        throw new IllegalStateException(BusinessDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusinessDetailComponent(this);
    }

    public Builder businessDetailModule(BusinessDetailModule businessDetailModule) {
      this.businessDetailModule = Preconditions.checkNotNull(businessDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
