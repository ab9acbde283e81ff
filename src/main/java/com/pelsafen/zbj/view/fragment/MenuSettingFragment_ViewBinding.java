/*
 * Wires the views of a MenuSettingFragment's layout into that fragment's fields and later releases
 * them. The constructor looks up each required view in the root view `source`, stores it on the
 * target, and installs click listeners on the two top-bar containers that forward to the
 * fragment's onViewClicked. unbind reverses this: it clears every field and removes the two
 * listeners. It must be called once, after the constructor; a second call throws.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;
import com.pelsafen.zbj.view.widget.drag.DragGridView;

/**
 * The instance is returned to the fragment as an Unbinder and holds the fragment until unbind
 * runs.
 */
public class MenuSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private MenuSettingFragment target;

  /**
   * Kept only so unbind can detach the listener set on the rl_top_left view.
   */
  private View view2131558691;

  /**
   * Kept only so unbind can detach the listener set on the rl_top_right view.
   */
  private View view2131559155;

  /**
   * Each findRequired lookup throws if the id is missing from `source` or has the wrong type, so
   * an incomplete layout fails here rather than later.
   */
  @UiThread
  public MenuSettingFragment_ViewBinding(final MenuSettingFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, so the stored view and the clicked
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    view2131558691 = view;
    // The debouncing listener drops a tap that comes too close after the previous one, so a double
    // tap on the back area does not fire onViewClicked twice.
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
    view2131559155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.gvMenuShow = Utils.findRequiredViewAsType(source, R.id.gv_menu_show, "field 'gvMenuShow'", DragGridView.class);
    target.gvMenuUnshow = Utils.findRequiredViewAsType(source, R.id.gv_menu_unshow, "field 'gvMenuUnshow'", DragGridView.class);
  }

  /**
   * Fields are nulled so the fragment holds no views after its view is destroyed; listeners are
   * removed so the views no longer reach the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MenuSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.gvMenuShow = null;
    target.gvMenuUnshow = null;

    view2131558691.setOnClickListener(null);
    view2131558691 = null;
    view2131559155.setOnClickListener(null);
    view2131559155 = null;
  }
}
