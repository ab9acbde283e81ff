/*
 * Implements MainComponent by wiring four presenter graphs for MainActivity. A builder collects
 * four modules and the ApplicationComponent, the private constructor hands that builder to
 * initialize, and initialize chains providers so each presenter receives the application Context
 * plus its own module's view. Each presenter provider is wrapped in DoubleCheck, so one component
 * instance creates each presenter at most once and reuses it afterwards. inject then pushes the
 * four presenters into MainActivity through its members injector, and it can only run after
 * build() has succeeded, because every provider is created in initialize.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.MainActivity;
import com.pelsafen.zbj.activity.MainActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.BusinessAssistantModule;
import com.pelsafen.zbj.activity.module.BusinessAssistantModule_ProvideBusinessAssistantContractViewFactory;
import com.pelsafen.zbj.activity.module.ContactsModule;
import com.pelsafen.zbj.activity.module.ContactsModule_ProvideAddressListContractViewFactory;
import com.pelsafen.zbj.activity.module.HomePageModule;
import com.pelsafen.zbj.activity.module.HomePageModule_ProvideHomePageContractViewFactory;
import com.pelsafen.zbj.activity.module.MeModule;
import com.pelsafen.zbj.activity.module.MeModule_ProvideMeContractViewFactory;
import com.pelsafen.zbj.contract.BusinessAssistantContract;
import com.pelsafen.zbj.contract.ContactsContract;
import com.pelsafen.zbj.contract.HomePageContract;
import com.pelsafen.zbj.contract.MeContract;
import com.pelsafen.zbj.presenter.BusinessAssistantPresenter;
import com.pelsafen.zbj.presenter.BusinessAssistantPresenter_Factory;
import com.pelsafen.zbj.presenter.ContactsPresenter;
import com.pelsafen.zbj.presenter.ContactsPresenter_Factory;
import com.pelsafen.zbj.presenter.HomePagePresenter;
import com.pelsafen.zbj.presenter.HomePagePresenter_Factory;
import com.pelsafen.zbj.presenter.MePresenter;
import com.pelsafen.zbj.presenter.MePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Supplies the Context from ApplicationComponent and is shared by all four presenter factories,
   * so it has to be assigned before any of them are created.
   */
  private Provider<Context> getContextProvider;
  private Provider<HomePageContract.View> provideHomePageContractViewProvider;
  private Provider<HomePagePresenter> homePagePresenterProvider;
  private Provider<ContactsContract.View> provideAddressListContractViewProvider;
  private Provider<ContactsPresenter> contactsPresenterProvider;
  private Provider<MeContract.View> provideMeContractViewProvider;
  private Provider<MePresenter> mePresenterProvider;
  private Provider<BusinessAssistantContract.View> provideBusinessAssistantContractViewProvider;
  private Provider<BusinessAssistantPresenter> businessAssistantPresenterProvider;
  /**
   * Holds the four presenter providers and sets them on a MainActivity at inject time; it is built
   * last because it needs all of them.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled; build() is the only caller, and it
    // always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Calls the captured application component on every get() without caching the result; a null
    // context fails here with a NullPointerException carrying the message below instead of
    // reaching a presenter.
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

    this.provideHomePageContractViewProvider =
        HomePageModule_ProvideHomePageContractViewFactory.create(builder.homePageModule);

    // DoubleCheck caches the first presenter built, so the view provider above is consulted only
    // once per component; calling inject on two activities with the same component would hand both
    // the same HomePagePresenter.
    this.homePagePresenterProvider =
        DoubleCheck.provider(
            HomePagePresenter_Factory.create(
                getContextProvider, provideHomePageContractViewProvider));

    this.provideAddressListContractViewProvider =
        ContactsModule_ProvideAddressListContractViewFactory.create(builder.contactsModule);

    this.contactsPresenterProvider =
        DoubleCheck.provider(
            ContactsPresenter_Factory.create(
                getContextProvider, provideAddressListContractViewProvider));

    this.provideMeContractViewProvider =
        MeModule_ProvideMeContractViewFactory.create(builder.meModule);

    this.mePresenterProvider =
        DoubleCheck.provider(MePresenter_Factory.create(getContextProvider, provideMeContractViewProvider));

    this.provideBusinessAssistantContractViewProvider =
        BusinessAssistantModule_ProvideBusinessAssistantContractViewFactory.create(
            builder.businessAssistantModule);

    this.businessAssistantPresenterProvider =
        DoubleCheck.provider(
            BusinessAssistantPresenter_Factory.create(
                getContextProvider, provideBusinessAssistantContractViewProvider));

    // Created after all the presenter providers because it captures those fields; moving it
    // earlier would pass it null providers.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            homePagePresenterProvider,
            contactsPresenterProvider,
            mePresenterProvider,
            businessAssistantPresenterProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Collects the graph's inputs; its constructor is private, so instances come only from
   * DaggerMainComponent.builder().
   */
  public static final class Builder {
    private HomePageModule homePageModule;

    private MeModule meModule;

    private BusinessAssistantModule businessAssistantModule;

    private ContactsModule contactsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks home page, contacts, me, business assistant and then the application component, and
     * the first one missing raises IllegalStateException naming its class; for example, omitting
     * only meModule reports MeModule.
     */
    public MainComponent build() {
      if (homePageModule == null) {
        throw new IllegalStateException(HomePageModule.class.getCanonicalName() + " must be set");
      }
      if (contactsModule == null) {
        throw new IllegalStateException(ContactsModule.class.getCanonicalName() + " must be set");
      }
      if (meModule == null) {
        throw new IllegalStateException(MeModule.class.getCanonicalName() + " must be set");
      }
      if (businessAssistantModule == null) {
        throw new IllegalStateException(
            BusinessAssistantModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Each setter rejects null at once with NullPointerException and returns this for chaining;
     * calling a setter twice keeps only the last value.
     */
    public Builder homePageModule(HomePageModule homePageModule) {
      this.homePageModule = Preconditions.checkNotNull(homePageModule);
      return this;
    }

    public Builder meModule(MeModule meModule) {
      this.meModule = Preconditions.checkNotNull(meModule);
      return this;
    }

    public Builder businessAssistantModule(BusinessAssistantModule businessAssistantModule) {
      this.businessAssistantModule = Preconditions.checkNotNull(businessAssistantModule);
      return this;
    }

    public Builder contactsModule(ContactsModule contactsModule) {
      this.contactsModule = Preconditions.checkNotNull(contactsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
