/*
 * Finds each view that ReceiveMoneySchemeFragment declares with @BindView in the inflated layout,
 * casts it and stores it on the fragment. Click listeners on three of them forward to
 * onViewClicked. unbind reverses this by nulling the fragment's view fields and detaching the
 * listeners, and it may run only once.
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
 * Binds the views and clicks of ReceiveMoneySchemeFragment by id and clears them on unbind.
 */
public class ReceiveMoneySchemeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private ReceiveMoneySchemeFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields have been cleared.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View llPlanDateView;

  @UiThread
  public ReceiveMoneySchemeFragment_ViewBinding(final ReceiveMoneySchemeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException if the id is missing from source or the
    // view has an incompatible class. The description string is used in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener passes one click on and drops further clicks until its posted reset
    // runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // rlTopRight is the area that save disables while an upload is pending and
    // displaySaveReceiveMoneyScheme re-enables.
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_plan_date, "field 'llPlanDate' and method 'onViewClicked'");
    target.llPlanDate = Utils.castView(view, R.id.ll_plan_date, "field 'llPlanDate'", LinearLayout.class);
    llPlanDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_date, "field 'tvPlanDate'", TextView.class);
    target.etPlanAmount = Utils.findRequiredViewAsType(source, R.id.et_plan_amount, "field 'etPlanAmount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveMoneySchemeFragment target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared before the fields, so the
    // bindings are marked released first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTopLeft = null;
    target.tvTitle = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.tvNoNetwork = null;
    target.etType = null;
    target.llPlanDate = null;
    target.tvPlanDate = null;
    target.etPlanAmount = null;

    // Removing the listeners means the views, if they outlive this binding, no longer reach the
    // fragment through them.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    llPlanDateView.setOnClickListener(null);
    llPlanDateView = null;
  }
}
