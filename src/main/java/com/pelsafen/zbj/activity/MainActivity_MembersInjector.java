/*
 * Fills MainActivity's four presenter fields from four stored providers. The constructor or create
 * keeps the providers, injectMembers pulls one presenter from each in a fixed order, and the
 * static inject methods set a single field from a provider passed in.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.BusinessAssistantPresenter;
import com.pelsafen.zbj.presenter.ContactsPresenter;
import com.pelsafen.zbj.presenter.HomePagePresenter;
import com.pelsafen.zbj.presenter.MePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field; get() is called on every injection, so whether the same
   * presenter comes back depends on the provider's own scoping.
   */
  private final Provider<HomePagePresenter> homePagePresenterProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  private final Provider<MePresenter> mePresenterProvider;

  private final Provider<BusinessAssistantPresenter> businessAssistantPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<HomePagePresenter> homePagePresenterProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<MePresenter> mePresenterProvider,
      Provider<BusinessAssistantPresenter> businessAssistantPresenterProvider) {  
    // Assertions are checked only when enabled, so with them off a null provider is stored and
    // only surfaces as a NullPointerException when injectMembers calls get().
    assert homePagePresenterProvider != null;
    this.homePagePresenterProvider = homePagePresenterProvider;
    assert contactsPresenterProvider != null;
    this.contactsPresenterProvider = contactsPresenterProvider;
    assert mePresenterProvider != null;
    this.mePresenterProvider = mePresenterProvider;
    assert businessAssistantPresenterProvider != null;
    this.businessAssistantPresenterProvider = businessAssistantPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<HomePagePresenter> homePagePresenterProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<MePresenter> mePresenterProvider,
      Provider<BusinessAssistantPresenter> businessAssistantPresenterProvider) {  
    return new MainActivity_MembersInjector(
        homePagePresenterProvider,
        contactsPresenterProvider,
        mePresenterProvider,
        businessAssistantPresenterProvider);
  }

  /**
   * Throws on a null activity before touching any provider; fields are then set in the order home
   * page, contacts, me, business assistant, so a provider that throws leaves the later fields
   * unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homePagePresenter = homePagePresenterProvider.get();
    instance.contactsPresenter = contactsPresenterProvider.get();
    instance.mePresenter = mePresenterProvider.get();
    instance.businessAssistantPresenter = businessAssistantPresenterProvider.get();
  }

  /**
   * These static setters skip the null check of injectMembers, so a null instance ends in a
   * NullPointerException at the field write.
   */
  public static void injectHomePagePresenter(MainActivity instance, Provider<HomePagePresenter> homePagePresenterProvider) {  
    instance.homePagePresenter = homePagePresenterProvider.get();
  }

  public static void injectContactsPresenter(MainActivity instance, Provider<ContactsPresenter> contactsPresenterProvider) {  
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  public static void injectMePresenter(MainActivity instance, Provider<MePresenter> mePresenterProvider) {  
    instance.mePresenter = mePresenterProvider.get();
  }

  public static void injectBusinessAssistantPresenter(
      MainActivity instance,
      Provider<BusinessAssistantPresenter> businessAssistantPresenterProvider) {  
    instance.businessAssistantPresenter = businessAssistantPresenterProvider.get();
  }
}
