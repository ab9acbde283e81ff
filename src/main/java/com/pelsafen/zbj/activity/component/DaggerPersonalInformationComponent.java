/*
 * Builds the object graph for PersonalInformationActivity and fills its members through inject().
 * A caller sets a PersonalInformationModule and an ApplicationComponent on the Builder, then
 * build() checks both and runs initialize(). initialize() links the providers in order: context
 * from the application component, view from the module, then the presenter factory over both, then
 * the members injector over the presenter. All provider fields are written once during
 * construction and only read afterwards.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.PersonalInformationActivity;
import com.pelsafen.zbj.activity.PersonalInformationActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.PersonalInformationModule;
import com.pelsafen.zbj.activity.module.PersonalInformationModule_ProvidePersonalInformationContractViewFactory;
import com.pelsafen.zbj.contract.PersonalInformationContract;
import com.pelsafen.zbj.presenter.PersonalInformationPresenter;
import com.pelsafen.zbj.presenter.PersonalInformationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of PersonalInformationComponent: one cached PersonalInformationPresenter per component,
 * injected into PersonalInformationActivity.
 */
public final class DaggerPersonalInformationComponent implements PersonalInformationComponent {
  /**
   * Asks the application component for its Context on every get() and throws a
   * NullPointerException if that call returns null.
   */
  private Provider<Context> getContextProvider;
  private Provider<PersonalInformationContract.View> providePersonalInformationContractViewProvider;
  private Provider<PersonalInformationPresenter> personalInformationPresenterProvider;
  private MembersInjector<PersonalInformationActivity> personalInformationActivityMembersInjector;

  private DaggerPersonalInformationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous Factory copies builder.applicationComponent into its own field when it is
    // created. Setting a different application component on the same Builder after build()
    // therefore does not change this component.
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

    this.providePersonalInformationContractViewProvider =
        PersonalInformationModule_ProvidePersonalInformationContractViewFactory.create(builder.personalInformationModule);

    // The two provider fields above must already be assigned, or null providers would reach the
    // presenter factory. DoubleCheck keeps the first presenter it obtains, so the factory is asked
    // at most once per component.
    this.personalInformationPresenterProvider =
        DoubleCheck.provider(
            PersonalInformationPresenter_Factory.create(
                getContextProvider, providePersonalInformationContractViewProvider));

    this.personalInformationActivityMembersInjector =
        PersonalInformationActivity_MembersInjector.create(personalInformationPresenterProvider);
  }

  @Override
  public void inject(PersonalInformationActivity activity) {
    personalInformationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PersonalInformationModule personalInformationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public PersonalInformationComponent build() {
      // The module is checked first, so with neither value set the message names the module:
      // "com.pelsafen.zbj.activity.module.PersonalInformationModule must be set".
      if (personalInformationModule == null) {
        throw new IllegalStateException(PersonalInformationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalInformationComponent(this);
    }

    public Builder personalInformationModule(PersonalInformationModule personalInformationModule) {
      // A null argument fails here with a NullPointerException rather than in build(). Calling the
      // setter again replaces the earlier module.
      this.personalInformationModule = Preconditions.checkNotNull(personalInformationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
