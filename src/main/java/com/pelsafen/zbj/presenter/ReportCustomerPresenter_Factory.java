/*
 * Supplies ReportCustomerPresenter instances to the injector and creates a new presenter on every
 * get from its context and view providers. Because it is in the same package, it can call the
 * package-private constructor. newReportCustomerPresenter does the same with direct arguments.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ReportCustomerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportCustomerPresenter_Factory implements Factory<ReportCustomerPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<ReportCustomerContract.View> rcViewProvider;

  public ReportCustomerPresenter_Factory(Provider<Context> contextProvider, Provider<ReportCustomerContract.View> rcViewProvider) {  
    // These checks run only with assertions enabled. Otherwise a null provider is kept and fails
    // in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rcViewProvider != null;
    this.rcViewProvider = rcViewProvider;
  }

  @Override
  public ReportCustomerPresenter get() {  
    return new ReportCustomerPresenter(contextProvider.get(), rcViewProvider.get());
  }

  public static Factory<ReportCustomerPresenter> create(Provider<Context> contextProvider, Provider<ReportCustomerContract.View> rcViewProvider) {  
    return new ReportCustomerPresenter_Factory(contextProvider, rcViewProvider);
  }

  public static ReportCustomerPresenter newReportCustomerPresenter(Context context, ReportCustomerContract.View rcView) {  
    return new ReportCustomerPresenter(context, rcView);
  }
}
