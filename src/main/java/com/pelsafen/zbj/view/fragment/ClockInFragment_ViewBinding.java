/*
 * Binds seventeen fields of ClockInFragment to views in its layout and makes three of them
 * clickable: rl_top_left, iv_select_images and tv_confirm, all forwarding to onViewClicked. The
 * other top-bar views, including rl_top_right, are stored but get no listener here. The
 * constructor throws on the first missing or mistyped view. unbind may run once; it nulls the
 * fields and detaches the three listeners.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of ClockInFragment by id and clears them on unbind.
 */
public class ClockInFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind before the fields; once it is null, unbind refuses to run again.
   */
  private ClockInFragment target;

  /**
   * References kept for listener removal, independent of the fragment fields that unbind nulls.
   */
  private View rlTopLeftView;
  private View ivSelectImagesView;
  private View tvConfirmView;

  @UiThread
  public ClockInFragment_ViewBinding(final ClockInFragment target, View source) {
    this.target = target;

    View view;
    // rl_top_right and its text are bound as plain fields; unlike the top-left container,
    // rl_top_right receives no click handler.
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // Bound with findRequiredView, so appBarLine is an untyped View; only the presence check
    // applies, with no class check.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Looked up as a View first so the same instance becomes the ivSelectImages field and carries
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_select_images, "field 'ivSelectImages' and method 'onViewClicked'");
    target.ivSelectImages = Utils.castView(view, R.id.iv_select_images, "field 'ivSelectImages'", ImageView.class);
    ivSelectImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv_images is only stored here; no adapter or item handling is set up in this binding.
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debounced: further taps are dropped until clicks are re-enabled on the main thread, which
    // keeps a fast double tap on tv_confirm from calling onViewClicked twice.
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
    ClockInFragment target = this.target;
    // The single-use check; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopRight = null;
    target.rlTopRight = null;
    target.ivBack = null;
    target.tvTopLeft = null;
    target.rlTopLeft = null;
    target.rlAppBarContent = null;
    target.appBarLine = null;
    target.rlAppBar = null;
    target.tvTitle = null;
    target.ivTopRight = null;
    target.rlTopRightSecondary = null;
    target.ivTopRightSecondary = null;
    target.tvNoNetwork = null;
    target.tvAddress = null;
    target.ivSelectImages = null;
    target.rvImages = null;
    target.tvConfirm = null;

    // Each removal breaks the reference from the view to the fragment that the anonymous listener
    // holds.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    ivSelectImagesView.setOnClickListener(null);
    ivSelectImagesView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
