/*
 * Connects PublicCustomerDetailActivity to a presenter that is built from a Context and a view.
 * The Builder is the only way to create the component: it takes a PublicCustomerDetailModule and
 * an ApplicationComponent and fails in build() if either is missing. The private constructor hands
 * the Builder to initialize(), which links the context and view providers into the presenter
 * factory and then into the members injector. inject() is the single runtime entry point, and it
 * only uses that injector.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.PublicCustomerDetailActivity;
import com.pelsafen.zbj.activity.PublicCustomerDetailActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.PublicCustomerDetailModule;
import com.pelsafen.zbj.activity.module.PublicCustomerDetailModule_ProvidePublicCustomerDetailContractViewFactory;
import com.pelsafen.zbj.contract.PublicCustomerDetailContract;
import com.pelsafen.zbj.presenter.PublicCustomerDetailPresenter;
import com.pelsafen.zbj.presenter.PublicCustomerDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of PublicCustomerDetailComponent: one cached PublicCustomerDetailPresenter per component,
 * injected into PublicCustomerDetailActivity.
 */
public final class DaggerPublicCustomerDetailComponent implements PublicCustomerDetailComponent {
  private Provider<Context> getContextProvider;
  private Provider<PublicCustomerDetailContract.View> providePublicCustomerDetailContractViewProvider;
  private Provider<PublicCustomerDetailPresenter> publicCustomerDetailPresenterProvider;
  /**
   * Created last in initialize() because it depends on the presenter provider.
   */
  private MembersInjector<PublicCustomerDetailActivity> publicCustomerDetailActivityMembersInjector;

  private DaggerPublicCustomerDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The constructors of both the component and its Builder are private, so this method is the only
   * route to a new instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // This field is set when the Factory is constructed inside initialize(), so it keeps the
          // application component the Builder held at that moment.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The module factory receives the module instance itself, and build() guarantees that instance
    // is non-null.
    this.providePublicCustomerDetailContractViewProvider =
        PublicCustomerDetailModule_ProvidePublicCustomerDetailContractViewFactory.create(builder.publicCustomerDetailModule);

    this.publicCustomerDetailPresenterProvider =
        DoubleCheck.provider(
            PublicCustomerDetailPresenter_Factory.create(
                getContextProvider, providePublicCustomerDetailContractViewProvider));

    // The injector is built over the cached DoubleCheck provider rather than over the raw factory,
    // so it pulls the component's single presenter.
    this.publicCustomerDetailActivityMembersInjector =
        PublicCustomerDetailActivity_MembersInjector.create(publicCustomerDetailPresenterProvider);
  }

  @Override
  public void inject(PublicCustomerDetailActivity activity) {
    // If inject is called on one component for two activity instances, both are served from the
    // same cached provider.
    publicCustomerDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublicCustomerDetailModule publicCustomerDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public PublicCustomerDetailComponent build() {
      if (publicCustomerDetailModule == null) {
        throw new IllegalStateException(PublicCustomerDetailModule.class.getCanonicalName() + " must be set");
      }
      // Checked only after the module check passes, so this message appears only when the module
      // is set but the application component is not.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublicCustomerDetailComponent(this);
    }

    public Builder publicCustomerDetailModule(PublicCustomerDetailModule publicCustomerDetailModule) {
      // Preconditions.checkNotNull throws a NullPointerException on a null argument, so the field
      // can never be set to null through this method.
      this.publicCustomerDetailModule = Preconditions.checkNotNull(publicCustomerDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
