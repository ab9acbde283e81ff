/*
 * Creates PersonalInformationPresenter objects for injection from a Context provider and a view
 * provider. get() asks both providers again on every call and builds a new presenter. create()
 * returns a factory over two providers; newPersonalInformationPresenter() calls the constructor
 * directly when the context and view are already at hand.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.PersonalInformationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInformationPresenter_Factory implements Factory<PersonalInformationPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<PersonalInformationContract.View> viewProvider;

  public PersonalInformationPresenter_Factory(
      Provider<Context> contextProvider, Provider<PersonalInformationContract.View> viewProvider) {
    // These asserts are skipped unless assertions are enabled; a null provider then fails only
    // when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonalInformationPresenter get() {
    // A new presenter is built each time, and its constructor hands it to the view it was given.
    return new PersonalInformationPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<PersonalInformationPresenter> create(
      Provider<Context> contextProvider, Provider<PersonalInformationContract.View> viewProvider) {
    return new PersonalInformationPresenter_Factory(contextProvider, viewProvider);
  }

  /** Proxies {@link PersonalInformationPresenter#PersonalInformationPresenter(Context, PersonalInformationContract.View)}. */
  public static PersonalInformationPresenter newPersonalInformationPresenter(
      Context context, PersonalInformationContract.View view) {
    return new PersonalInformationPresenter(context, view);
  }
}
