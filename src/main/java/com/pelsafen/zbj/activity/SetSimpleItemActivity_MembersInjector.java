/*
 * Supplies SetSimpleItemActivity's presenter for Dagger. injectMembers checks the activity for
 * null and assigns one presenter from the stored provider, while the static helper does the same
 * assignment with a provider passed in.
 */
package com.pelsafen.zbj.activity;

import com.pelsafen.zbj.presenter.SetSimpleItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetSimpleItemActivity_MembersInjector implements MembersInjector<SetSimpleItemActivity> {
  private final Provider<SetSimpleItemPresenter> setSimpleItemPresenterProvider;

  public SetSimpleItemActivity_MembersInjector(
      Provider<SetSimpleItemPresenter> setSimpleItemPresenterProvider) {
    // The assert is skipped unless assertions are enabled, so a null provider would otherwise show
    // up only at get().
    assert setSimpleItemPresenterProvider != null;
    this.setSimpleItemPresenterProvider = setSimpleItemPresenterProvider;
  }

  public static MembersInjector<SetSimpleItemActivity> create(
      Provider<SetSimpleItemPresenter> setSimpleItemPresenterProvider) {
    return new SetSimpleItemActivity_MembersInjector(setSimpleItemPresenterProvider);
  }

  @Override
  public void injectMembers(SetSimpleItemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() call per injection; repeated injection overwrites the field.
    instance.setSimpleItemPresenter = setSimpleItemPresenterProvider.get();
  }

  public static void injectSetSimpleItemPresenter(
      SetSimpleItemActivity instance,
      Provider<SetSimpleItemPresenter> setSimpleItemPresenterProvider) {
    // No null check here, so a null instance throws at the field write.
    instance.setSimpleItemPresenter = setSimpleItemPresenterProvider.get();
  }
}
