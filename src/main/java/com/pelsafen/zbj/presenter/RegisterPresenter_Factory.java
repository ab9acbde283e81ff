/*
 * Supplies RegisterPresenter instances to the injector by reading a context and a view from two
 * providers and calling the package-private constructor. It can reach that constructor because it
 * is in the same package. Each get call builds a new presenter; newRegisterPresenter does the same
 * from direct arguments.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.RegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<RegisterContract.View> rViewProvider;

  public RegisterPresenter_Factory(Provider<Context> contextProvider, Provider<RegisterContract.View> rViewProvider) {  
    // The asserts run only with assertions enabled. Without them a null provider is accepted here
    // and fails only in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rViewProvider != null;
    this.rViewProvider = rViewProvider;
  }

  @Override
  public RegisterPresenter get() {  
    return new RegisterPresenter(contextProvider.get(), rViewProvider.get());
  }

  public static Factory<RegisterPresenter> create(Provider<Context> contextProvider, Provider<RegisterContract.View> rViewProvider) {  
    return new RegisterPresenter_Factory(contextProvider, rViewProvider);
  }

  public static RegisterPresenter newRegisterPresenter(Context context, RegisterContract.View rView) {  
    return new RegisterPresenter(context, rView);
  }
}
