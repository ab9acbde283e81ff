/*
 * Connects a LoginFragment to its inflated layout. The constructor looks up each view by id in the
 * source view, casts it and stores it on the fragment's fields. For nine clickable views it also
 * installs a listener that forwards to the fragment's single onViewClicked handler, and keeps the
 * view in a private field here so unbind can detach that listener later. unbind may run only once
 * after construction; it nulls the fragment's fields and listeners so the fragment no longer holds
 * the view tree.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
 * Holds the bound fragment until unbind. A null target marks the bindings as cleared, which is how
 * unbind detects a second call.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields because unbind nulls those fields
   * first and still needs these references to remove each listener.
   */
  private View rlTopLeftView;
  private View tvObtainVerificationCodeView;
  private View tvUseAccountLoginView;
  private View tvUseVerificationCodeLoginView;
  private View btnLoginView;
  private View ivPhoneClearView;
  private View ivAccountClearView;
  private View ivPasswordClearView;
  private View tvRegisterView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // The same view serves both as a field and as a click source, so it is found once and then
    // cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked once. The fragment receives the
    // clicked view and must tell the buttons apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Separator lines are bound as plain View with no cast, so any view type in the layout is
    // accepted for them.
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain_verification_code, "field 'tvObtainVerificationCode' and method 'onViewClicked'");
    target.tvObtainVerificationCode = Utils.castView(view, R.id.tv_obtain_verification_code, "field 'tvObtainVerificationCode'", TextView.class);
    tvObtainVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lineVerificationCode = Utils.findRequiredView(source, R.id.line_verification_code, "field 'lineVerificationCode'");
    view = Utils.findRequiredView(source, R.id.tv_use_account_login, "field 'tvUseAccountLogin' and method 'onViewClicked'");
    target.tvUseAccountLogin = Utils.castView(view, R.id.tv_use_account_login, "field 'tvUseAccountLogin'", TextView.class);
    tvUseAccountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llUserVerificationCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_user_verification_code_login, "field 'llUserVerificationCodeLogin'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.lineAccount = Utils.findRequiredView(source, R.id.line_account, "field 'lineAccount'");
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.linePassword = Utils.findRequiredView(source, R.id.line_password, "field 'linePassword'");
    view = Utils.findRequiredView(source, R.id.tv_use_verification_code_login, "field 'tvUseVerificationCodeLogin' and method 'onViewClicked'");
    target.tvUseVerificationCodeLogin = Utils.castView(view, R.id.tv_use_verification_code_login, "field 'tvUseVerificationCodeLogin'", TextView.class);
    tvUseVerificationCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llUseAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_use_account_login, "field 'llUseAccountLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_Login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'onViewClicked'");
    target.ivPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    ivPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'ivAccountClear' and method 'onViewClicked'");
    target.ivAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'ivAccountClear'", ImageView.class);
    ivAccountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'ivPasswordClear' and method 'onViewClicked'");
    target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
    ivPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining app bar views are bound for the fragment to read or change but get no
    // listener, so unbind only nulls them.
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its views without keeping the old view
    // tree reachable; fragment code that touches these fields after unbind will see null.
    target.ivBack = null;
    target.rlTopLeft = null;
    target.appBarTopLayout = null;
    target.etPhone = null;
    target.linePhone = null;
    target.etVerificationCode = null;
    target.tvObtainVerificationCode = null;
    target.lineVerificationCode = null;
    target.tvUseAccountLogin = null;
    target.llUserVerificationCodeLogin = null;
    target.etAccount = null;
    target.lineAccount = null;
    target.etPassword = null;
    target.linePassword = null;
    target.tvUseVerificationCodeLogin = null;
    target.llUseAccountLogin = null;
    target.btnLogin = null;
    target.ivPhoneClear = null;
    target.ivAccountClear = null;
    target.ivPasswordClear = null;
    target.tvTopLeft = null;
    target.tvTitle = null;
    target.ivTopRightSecondary = null;
    target.rlTopRightSecondary = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
    target.appBarLine = null;
    target.tvNoNetwork = null;
    target.rlAppBar = null;
    target.tvRegister = null;

    // Listeners are removed before each reference is dropped because the anonymous listeners
    // capture the fragment. A view that stays alive elsewhere would otherwise keep calling
    // onViewClicked on a fragment whose fields are now null.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    tvObtainVerificationCodeView.setOnClickListener(null);
    tvObtainVerificationCodeView = null;
    tvUseAccountLoginView.setOnClickListener(null);
    tvUseAccountLoginView = null;
    tvUseVerificationCodeLoginView.setOnClickListener(null);
    tvUseVerificationCodeLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivPhoneClearView.setOnClickListener(null);
    ivPhoneClearView = null;
    ivAccountClearView.setOnClickListener(null);
    ivAccountClearView = null;
    ivPasswordClearView.setOnClickListener(null);
    ivPasswordClearView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
