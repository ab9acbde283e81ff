/*
 * Binds RegisterFragment's top bar, text fields, input box, divider and two buttons from the
 * layout. Three of these views (the back area, the submit button and the obtain-code text) send
 * clicks to the single onViewClicked, which tells them apart by view id. unbind nulls the ten
 * fields, detaches those three listeners and throws if called again.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of RegisterFragment by id and clears them on unbind.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View rlTopLeftView;
  private View btnSubmitView;
  private View tvObtainCodeView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws IllegalStateException when the id is absent or the view has an
    // incompatible class, so the layout must contain all of these ids.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTopLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'ivTopLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tvTip2'", TextView.class);
    // Debouncing matters most on btnSubmit and tvObtainCode, because a fast double tap reaches
    // onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // line is bound as a plain View with no cast, so any view class in the layout is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
    tvObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.rlTopLeft = null;
    target.ivTopLeft = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.btnSubmit = null;
    target.etContent = null;
    target.line = null;
    target.tvObtainCode = null;

    // Listeners are detached after the fields are nulled, so the views are reached through these
    // saved references, not the fragment's cleared fields.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvObtainCodeView.setOnClickListener(null);
    tvObtainCodeView = null;
  }
}
