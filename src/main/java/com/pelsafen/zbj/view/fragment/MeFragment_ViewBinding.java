/*
 * Binds a MeFragment's profile views, toolbar and scroll container by id, and makes seven views
 * clickable, each click going to the fragment's single onViewClicked. All lookups and listener
 * setup happen once, in the constructor, on the main thread. The binding keeps each clickable view
 * in its own field, paired with the fragment field of the same name, so unbind can null the
 * fragment's fields first and still detach every listener afterwards. Unbind may be called once; a
 * second call throws.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of MeFragment by id and clears them on unbind.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is the only marker that
   * unbinding has happened.
   */
  private MeFragment target;

  /**
   * One saved reference per clickable view, seven in all; unbind removes each one's listener and
   * then releases it.
   */
  private View tvLogoutView;
  private View llAccountView;
  private View llSharerView;
  private View llChangePasswordView;
  private View llChangePhoneView;
  private View llAboutView;
  private View llBelongCompanyView;

  /**
   * If any id is missing from source or points to a view of another class, this fails with an
   * exception naming the field, and the fields assigned before the failure stay set.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBelongCompany = Utils.findRequiredViewAsType(source, R.id.tv_belong_company, "field 'tvBelongCompany'", TextView.class);
    // Each clickable view is first found as a plain View, so one reference serves the cast into
    // the field, the saved copy and the listener.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself on the
    // main thread, so taps that close together call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls this same method and passes itself; the fragment has to
        // branch on that view to know which one was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sharer, "field 'llSharer' and method 'onViewClicked'");
    target.llSharer = Utils.castView(view, R.id.ll_sharer, "field 'llSharer'", LinearLayout.class);
    llSharerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'onViewClicked'");
    target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_phone, "field 'llChangePhone' and method 'onViewClicked'");
    target.llChangePhone = Utils.castView(view, R.id.ll_change_phone, "field 'llChangePhone'", LinearLayout.class);
    llChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_belong_company, "field 'llBelongCompany' and method 'onViewClicked'");
    target.llBelongCompany = Utils.castView(view, R.id.ll_belong_company, "field 'llBelongCompany'", LinearLayout.class);
    llBelongCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, the collapsing layout and the scroll view get no listener from this binding.
    target.mToolbarTb = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbarTb'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.id_scroll_view, "field 'mScrollView'", NestedScrollView.class);
  }

  /**
   * Overrides must call through, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Guards against a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoNetwork = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBelongCompany = null;
    target.tvLogout = null;
    target.llAccount = null;
    target.llSharer = null;
    target.llChangePassword = null;
    target.llChangePhone = null;
    target.llAbout = null;
    target.llBelongCompany = null;
    target.mToolbarTb = null;
    target.mCollapsingToolbarLayout = null;
    target.mScrollView = null;

    // The saved views are used here because the fragment's fields were cleared above. Each
    // listener is removed before its reference is dropped, so no click after unbind reaches the
    // fragment.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    llSharerView.setOnClickListener(null);
    llSharerView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llBelongCompanyView.setOnClickListener(null);
    llBelongCompanyView = null;
  }
}
