/*
 * Assembles the dependencies of PublicCustomerActivity and fills them through inject(). The
 * Builder gathers a PublicCustomerModule and an ApplicationComponent, and build() refuses to
 * continue unless both are present. The constructor then chains providers: a Context pulled from
 * the application component and a view from the module both feed the presenter factory, and the
 * members injector reads from the resulting provider. No field changes after construction.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.PublicCustomerActivity;
import com.pelsafen.zbj.activity.PublicCustomerActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.PublicCustomerModule;
import com.pelsafen.zbj.activity.module.PublicCustomerModule_ProvidePublicCustomerContractViewFactory;
import com.pelsafen.zbj.contract.PublicCustomerContract;
import com.pelsafen.zbj.presenter.PublicCustomerPresenter;
import com.pelsafen.zbj.presenter.PublicCustomerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of PublicCustomerComponent: one cached PublicCustomerPresenter per component,
 * injected into PublicCustomerActivity.
 */
public final class DaggerPublicCustomerComponent implements PublicCustomerComponent {
  private Provider<Context> getContextProvider;
  /**
   * Built from the module held by the Builder at the moment initialize() runs. A module set on the
   * Builder later only affects components built afterwards.
   */
  private Provider<PublicCustomerContract.View> providePublicCustomerContractViewProvider;
  /**
   * Wrapping in DoubleCheck turns the presenter factory into a per-component cache. The first
   * get() creates the presenter and later calls return that same object.
   */
  private Provider<PublicCustomerPresenter> publicCustomerPresenterProvider;
  private MembersInjector<PublicCustomerActivity> publicCustomerActivityMembersInjector;

  private DaggerPublicCustomerComponent(Builder builder) {
    // build() always passes its own Builder here, so the assertion cannot fail; it is checked only
    // when JVM assertions are enabled.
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
            // The fixed message is the text of the NullPointerException raised when getContext()
            // returns null.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePublicCustomerContractViewProvider =
        PublicCustomerModule_ProvidePublicCustomerContractViewFactory.create(builder.publicCustomerModule);

    this.publicCustomerPresenterProvider =
        DoubleCheck.provider(
            PublicCustomerPresenter_Factory.create(
                getContextProvider, providePublicCustomerContractViewProvider));

    this.publicCustomerActivityMembersInjector =
        PublicCustomerActivity_MembersInjector.create(publicCustomerPresenterProvider);
  }

  @Override
  public void inject(PublicCustomerActivity activity) {
    publicCustomerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublicCustomerModule publicCustomerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Every build() call creates a fresh component with its own DoubleCheck. Two components built
     * from one Builder therefore hold two separate presenters.
     */
    public PublicCustomerComponent build() {
      if (publicCustomerModule == null) {
        throw new IllegalStateException(PublicCustomerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublicCustomerComponent(this);
    }

    public Builder publicCustomerModule(PublicCustomerModule publicCustomerModule) {
      this.publicCustomerModule = Preconditions.checkNotNull(publicCustomerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Returns the same Builder so calls can be chained, for example
      // builder().publicCustomerModule(m).applicationComponent(c).build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
