/*
 * Connects OrderStopDeleteFragment's view fields to the views in an inflated layout, and sends
 * clicks on the two top-bar containers to its onViewClicked method. The constructor looks up every
 * view by id. ButterKnife's required lookups fail with the given field description if a view is
 * missing or has the wrong type. unbind reverses this: it nulls every field, removes both click
 * listeners, and refuses to run a second time.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class OrderStopDeleteFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings were already cleared.
   */
  private OrderStopDeleteFragment target;

  /**
   * Kept separately so unbind can still remove this listener after the fragment field has been
   * nulled.
   */
  private View rlTopLeftView;

  /**
   * Same purpose as rlTopLeftView, for the right container.
   */
  private View rlTopRightView;

  @UiThread
  public OrderStopDeleteFragment_ViewBinding(final OrderStopDeleteFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup reports the field name in its failure message, which points to the broken
    // binding when a layout id changes.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // For views with a click handler, the untyped view is found first so the same instance becomes
    // the field, the stored reference and the listener's owner.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // ButterKnife's debouncing listener ignores repeated taps that come too quickly before calling
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    // The same listener type serves the confirm container, so both ids reach the same switch in
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // appBarLine is declared as a plain View, so no cast is needed.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    target.etOtherCause = Utils.findRequiredViewAsType(source, R.id.et_other_cause, "field 'etOtherCause'", EditText.class);
    target.etStopCause = Utils.findRequiredViewAsType(source, R.id.et_stop_cause, "field 'etStopCause'", EditText.class);
    target.llStopLayout = Utils.findRequiredViewAsType(source, R.id.ll_stop_layout, "field 'llStopLayout'", LinearLayout.class);
    target.tvReasonTip = Utils.findRequiredViewAsType(source, R.id.tv_reason_tip, "field 'tvReasonTip'", TextView.class);
    target.llDeleteLayout = Utils.findRequiredViewAsType(source, R.id.ll_delete_layout, "field 'llDeleteLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled. A second call finds
    // null and throws IllegalStateException.
    OrderStopDeleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.ivBack = null;
    target.tvTopLeft = null;
    target.rlTopLeft = null;
    target.tvTitle = null;
    target.ivTopRightSecondary = null;
    target.rlTopRightSecondary = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
    target.rlAppBarContent = null;
    target.appBarLine = null;
    target.tvNoNetwork = null;
    target.rlAppBar = null;
    target.rvReason = null;
    target.etOtherCause = null;
    target.etStopCause = null;
    target.llStopLayout = null;
    target.tvReasonTip = null;
    target.llDeleteLayout = null;

    // Listeners are removed through the stored references because the fragment's own fields are
    // already null at this point.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
  }
}
