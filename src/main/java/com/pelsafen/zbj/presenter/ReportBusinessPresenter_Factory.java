/*
 * Supplies ReportBusinessPresenter instances to the injector and builds a new one on each get from
 * a context provider and a view provider. It can reach the package-private constructor because it
 * is in the same package. newReportBusinessPresenter builds one from direct arguments instead.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.ReportBusinessContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportBusinessPresenter_Factory implements Factory<ReportBusinessPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<ReportBusinessContract.View> roViewProvider;

  public ReportBusinessPresenter_Factory(Provider<Context> contextProvider, Provider<ReportBusinessContract.View> roViewProvider) {  
    // With assertions disabled, null providers pass this check and fail only when get calls them.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert roViewProvider != null;
    this.roViewProvider = roViewProvider;
  }

  @Override
  public ReportBusinessPresenter get() {  
    return new ReportBusinessPresenter(contextProvider.get(), roViewProvider.get());
  }

  public static Factory<ReportBusinessPresenter> create(Provider<Context> contextProvider, Provider<ReportBusinessContract.View> roViewProvider) {  
    return new ReportBusinessPresenter_Factory(contextProvider, roViewProvider);
  }

  public static ReportBusinessPresenter newReportBusinessPresenter(Context context, ReportBusinessContract.View roView) {  
    return new ReportBusinessPresenter(context, roView);
  }
}
