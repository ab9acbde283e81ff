/*
 * Wires ContactDetailActivity to a ContactDetailPresenter. A Builder from builder() must receive a
 * ContactDetailModule and an ApplicationComponent before build(), which then runs initialize.
 * There the application component yields a Context provider and the module yields a contract View
 * provider. Both go into a presenter factory cached by DoubleCheck, whose provider feeds the
 * members injector behind inject.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ContactDetailActivity;
import com.pelsafen.zbj.activity.ContactDetailActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ContactDetailModule;
import com.pelsafen.zbj.activity.module.ContactDetailModule_ProvideContactDetailContractViewFactory;
import com.pelsafen.zbj.contract.ContactDetailContract;
import com.pelsafen.zbj.presenter.ContactDetailPresenter;
import com.pelsafen.zbj.presenter.ContactDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ContactDetailComponent: one cached ContactDetailPresenter per component,
 * injected into ContactDetailActivity.
 */
public final class DaggerContactDetailComponent implements ContactDetailComponent {
  private Provider<Context> getContextProvider;
  private Provider<ContactDetailContract.View> provideContactDetailContractViewProvider;
  private Provider<ContactDetailPresenter> contactDetailPresenterProvider;
  private MembersInjector<ContactDetailActivity> contactDetailActivityMembersInjector;

  private DaggerContactDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses only fields set earlier in this method, so the order of these steps
   * cannot change. Builder values are copied during this call and are not read again.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // The provider returns a fresh call to getContext() each time and throws
            // NullPointerException with this message if it returns null.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideContactDetailContractViewProvider =
        ContactDetailModule_ProvideContactDetailContractViewFactory.create(builder.contactDetailModule);

    // DoubleCheck makes the first get() create the presenter and every later get() return the same
    // one, so all injections through this component share it.
    this.contactDetailPresenterProvider =
        DoubleCheck.provider(
            ContactDetailPresenter_Factory.create(
                getContextProvider, provideContactDetailContractViewProvider));

    this.contactDetailActivityMembersInjector =
        ContactDetailActivity_MembersInjector.create(contactDetailPresenterProvider);
  }

  @Override
  public void inject(ContactDetailActivity activity) {
    contactDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; its private constructor means instances come only from
   * builder().
   */
  public static final class Builder {
    private ContactDetailModule contactDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ContactDetailComponent build() {
      if (contactDetailModule == null) {
        throw new IllegalStateException(ContactDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactDetailComponent(this);
    }

    public Builder contactDetailModule(ContactDetailModule contactDetailModule) {
      // A null argument throws NullPointerException immediately rather than at build().
      this.contactDetailModule = Preconditions.checkNotNull(contactDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
