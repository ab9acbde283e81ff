/*
 * Connects ChangeBindingPhoneFragment to its layout: sixteen views are looked up by id and stored
 * in its fields. Four of them (the two top-bar containers, the clear icon and the
 * verification-code button) get debounced listeners that call onViewClicked with the tapped view.
 * Binding happens once in the constructor after inflation. unbind undoes it once, nulling every
 * field and detaching the four listeners.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of ChangeBindingPhoneFragment by id and clears them on unbind.
 */
public class ChangeBindingPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; its null state is what makes a second unbind throw.
   */
  private ChangeBindingPhoneFragment target;

  /**
   * One saved reference per clickable view, used by unbind after the fragment fields are already
   * null.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View ivClearView;
  private View tvObtainVerificationCodeView;

  @UiThread
  public ChangeBindingPhoneFragment_ViewBinding(final ChangeBindingPhoneFragment target, View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast and listener attachment.
    View view;
    // Lookups run in this order; if one throws, the fields and listeners set before it remain, and
    // the caller never gets an Unbinder to clear them.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The listener keeps a reference to target, so the fragment stays reachable from rl_top_left
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    // Both EditTexts, et_new_phone and et_verification_code, are bound as fields only; text
    // changes are not observed here.
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A debounced listener ignores a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_obtain_verification_code, "field 'tvObtainVerificationCode' and method 'onViewClicked'");
    target.tvObtainVerificationCode = Utils.castView(view, R.id.tv_obtain_verification_code, "field 'tvObtainVerificationCode'", TextView.class);
    tvObtainVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNewPhone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tvNewPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBindingPhoneFragment target = this.target;
    // Rejects unbind on an already cleared binding rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are nulled, including the four that are also clickable.
    target.ivBack = null;
    target.tvTopLeft = null;
    target.rlTopLeft = null;
    target.tvTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
    target.appBarTopLayout = null;
    target.tvNoNetwork = null;
    target.rlAppBar = null;
    target.etNewPhone = null;
    target.ivClear = null;
    target.tvObtainVerificationCode = null;
    target.etVerificationCode = null;
    target.tvPhone = null;
    target.tvNewPhone = null;

    // Listeners are removed through the saved views, because the fragment fields were just nulled.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvObtainVerificationCodeView.setOnClickListener(null);
    tvObtainVerificationCodeView = null;
  }
}
