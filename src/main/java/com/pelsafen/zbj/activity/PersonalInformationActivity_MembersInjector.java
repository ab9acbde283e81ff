/*
 * Sets PersonalInformationActivity's personalInformationPresenter field from a Provider, for the
 * Dagger component to call after the activity is created. The instance method checks its argument;
 * the static method assigns the field directly.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.PersonalInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationActivity_MembersInjector implements MembersInjector<PersonalInformationActivity> {
  private final Provider<PersonalInformationPresenter> personalInformationPresenterProvider;

  public PersonalInformationActivity_MembersInjector(Provider<PersonalInformationPresenter> personalInformationPresenterProvider) {    
    // The assert runs only with assertions enabled; otherwise a null provider fails at get()
    // during injection.
    assert personalInformationPresenterProvider != null;
    this.personalInformationPresenterProvider = personalInformationPresenterProvider;
  }

  public static MembersInjector<PersonalInformationActivity> create(Provider<PersonalInformationPresenter> personalInformationPresenterProvider) {    
      return new PersonalInformationActivity_MembersInjector(personalInformationPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalInformationActivity instance) {    
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; the provider's scope decides whether a new presenter is made each
    // time.
    instance.personalInformationPresenter = personalInformationPresenterProvider.get();
  }

  /**
   * Static single-field form; it skips the null check on instance, so a null activity throws when
   * the field is assigned.
   */
  public static void injectPersonalInformationPresenter(PersonalInformationActivity instance, Provider<PersonalInformationPresenter> personalInformationPresenterProvider) {    
    instance.personalInformationPresenter = personalInformationPresenterProvider.get();
  }
}
