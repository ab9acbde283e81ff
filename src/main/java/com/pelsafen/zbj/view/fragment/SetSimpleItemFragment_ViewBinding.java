/*
 * Binds SetSimpleItemFragment's views from the layout: a top bar, an edit box with a clear icon, a
 * name/mail block, a two-choice male/female block, and a version, update and about block. Six
 * views forward clicks to onViewClicked, which receives the tapped view and must branch on its id.
 * unbind nulls all twenty fields, detaches those six listeners and throws if called a second time.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of SetSimpleItemFragment by id and clears them on unbind.
 */
public class SetSimpleItemFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind, and null means the bindings were already released.
   */
  private SetSimpleItemFragment target;

  /**
   * References are kept for every view given a listener, so unbind can detach them after the
   * fragment's fields are gone.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View ivClearView;
  private View llMaleView;
  private View llFemaleView;
  private View llUpdateView;

  @UiThread
  public SetSimpleItemFragment_ViewBinding(final SetSimpleItemFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing or its view has an
    // incompatible class, so every block must be present in the layout.
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener lets one click through and drops others until its posted reset runs,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // ivClear takes clicks like the containers do and shares onViewClicked with them.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNameMail = Utils.findRequiredViewAsType(source, R.id.ll_name_mail, "field 'llNameMail'", LinearLayout.class);
    // The check icons are bound without handlers, and the clickable parts are the surrounding
    // llMale and llFemale rows.
    target.ivCheckedMale = Utils.findRequiredViewAsType(source, R.id.iv_checked_male, "field 'ivCheckedMale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_male, "field 'llMale' and method 'onViewClicked'");
    target.llMale = Utils.castView(view, R.id.ll_male, "field 'llMale'", LinearLayout.class);
    llMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheckedFemale = Utils.findRequiredViewAsType(source, R.id.iv_checked_female, "field 'ivCheckedFemale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_female, "field 'llFemale' and method 'onViewClicked'");
    target.llFemale = Utils.castView(view, R.id.ll_female, "field 'llFemale'", LinearLayout.class);
    llFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    // The version texts and the app icon are bound without handlers. In this block only llUpdate
    // gets a listener, and llAbout gets none.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvVersionNum = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'tvVersionNum'", TextView.class);
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onViewClicked'");
    target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSimpleItemFragment target = this.target;
    // target is cleared before the fields, so a repeat call fails at the check above instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty fields drops the fragment's references to the old views, and they stay
    // null until the next binding.
    target.tvNoNetwork = null;
    target.rlTopLeft = null;
    target.ivBack = null;
    target.tvTopLeft = null;
    target.tvTitle = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.etContent = null;
    target.ivClear = null;
    target.llNameMail = null;
    target.ivCheckedMale = null;
    target.llMale = null;
    target.ivCheckedFemale = null;
    target.llFemale = null;
    target.llSex = null;
    target.tvVersion = null;
    target.tvVersionNum = null;
    target.ivAppIcon = null;
    target.llUpdate = null;
    target.llAbout = null;

    // The six listeners are detached through the saved references, because the fragment fields are
    // already null.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llMaleView.setOnClickListener(null);
    llMaleView = null;
    llFemaleView.setOnClickListener(null);
    llFemaleView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
  }
}
