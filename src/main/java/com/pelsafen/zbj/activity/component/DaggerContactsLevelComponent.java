/*
 * Injects a ContactsLevelPresenter into ContactsLevelManageActivity; the activity's name differs
 * from the component's. The Builder takes a ContactsLevelModule and an ApplicationComponent, and
 * build() checks both. initialize then turns them into a Context provider and a contract View
 * provider, passes both to a cached presenter provider, and builds the members injector that
 * inject runs on the activity.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ContactsLevelManageActivity;
import com.pelsafen.zbj.activity.ContactsLevelManageActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.ContactsLevelModule;
import com.pelsafen.zbj.activity.module.ContactsLevelModule_ProvideContactsLevelContractViewFactory;
import com.pelsafen.zbj.contract.ContactsLevelContract;
import com.pelsafen.zbj.presenter.ContactsLevelPresenter;
import com.pelsafen.zbj.presenter.ContactsLevelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ContactsLevelComponent: one cached ContactsLevelPresenter per component,
 * injected into ContactsLevelManageActivity.
 */
public final class DaggerContactsLevelComponent implements ContactsLevelComponent {
  private Provider<Context> getContextProvider;
  private Provider<ContactsLevelContract.View> provideContactsLevelContractViewProvider;
  private Provider<ContactsLevelPresenter> contactsLevelPresenterProvider;
  /**
   * The injector for ContactsLevelManageActivity, assigned last in initialize because it needs the
   * presenter provider.
   */
  private MembersInjector<ContactsLevelManageActivity> contactsLevelManageActivityMembersInjector;

  private DaggerContactsLevelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // The application component is captured when initialize runs; each get() then asks it
          // for a Context.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideContactsLevelContractViewProvider =
        ContactsLevelModule_ProvideContactsLevelContractViewFactory.create(builder.contactsLevelModule);

    // DoubleCheck creates the presenter on the first get() and returns that same instance on every
    // later call. Two activities injected by one component therefore share a presenter.
    this.contactsLevelPresenterProvider =
        DoubleCheck.provider(
            ContactsLevelPresenter_Factory.create(
                getContextProvider, provideContactsLevelContractViewProvider));

    this.contactsLevelManageActivityMembersInjector =
        ContactsLevelManageActivity_MembersInjector.create(contactsLevelPresenterProvider);
  }

  @Override
  public void inject(ContactsLevelManageActivity activity) {
    // Each call sets the activity's members using the cached presenter provider.
    contactsLevelManageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ContactsLevelModule contactsLevelModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ContactsLevelComponent build() {
      if (contactsLevelModule == null) {
        throw new IllegalStateException(ContactsLevelModule.class.getCanonicalName() + " must be set");
      }
      // If the module was set but the application component was not, this check throws
      // IllegalStateException naming ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsLevelComponent(this);
    }

    public Builder contactsLevelModule(ContactsLevelModule contactsLevelModule) {
      this.contactsLevelModule = Preconditions.checkNotNull(contactsLevelModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected with NullPointerException, and the builder is returned for chaining.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
