/*
 * Supplies ReceiveMoneySchemePresenter instances to the injector. get pulls a context and a view
 * from the two providers and calls the package-private constructor, which it can reach because it
 * is in the same package. Each get call builds a new presenter. newReceiveMoneySchemePresenter
 * skips the providers and takes the values directly.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ReceiveMoneySchemeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveMoneySchemePresenter_Factory implements Factory<ReceiveMoneySchemePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<ReceiveMoneySchemeContract.View> viewProvider;

  public ReceiveMoneySchemePresenter_Factory(Provider<Context> contextProvider, Provider<ReceiveMoneySchemeContract.View> viewProvider) {  
    // The asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails only when get calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReceiveMoneySchemePresenter get() {  
    return new ReceiveMoneySchemePresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<ReceiveMoneySchemePresenter> create(Provider<Context> contextProvider, Provider<ReceiveMoneySchemeContract.View> viewProvider) {  
    return new ReceiveMoneySchemePresenter_Factory(contextProvider, viewProvider);
  }

  public static ReceiveMoneySchemePresenter newReceiveMoneySchemePresenter(Context context, ReceiveMoneySchemeContract.View view) {  
    return new ReceiveMoneySchemePresenter(context, view);
  }
}
