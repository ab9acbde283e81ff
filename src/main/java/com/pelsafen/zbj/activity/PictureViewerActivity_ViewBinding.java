/*
 * Wires PictureViewerActivity to its layout. It finds the top-bar pieces, the root layout and the
 * ViewPager by id, writes them into the activity's fields, and sends clicks on the left and right
 * top-bar areas to the activity's onViewClicked. It keeps its own references to the two clickable
 * views so unbind can remove their listeners after nulling the fields. Once unbind has run, the
 * binding cannot be used again.
 */
package com.pelsafen.zbj.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of PictureViewerActivity by id and clears them on unbind.
 */
public class PictureViewerActivity_ViewBinding implements Unbinder {
  private PictureViewerActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields first and still needs
   * these views to detach the listeners.
   */
  private View rlTopLeftView;
  private View rlTopRightView;

  @UiThread
  public PictureViewerActivity_ViewBinding(PictureViewerActivity target) {
    // Uses the decor view as the search root, so create this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureViewerActivity_ViewBinding(final PictureViewerActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // One lookup serves both the field and the listener; the description names both uses, so a
    // missing id reports either one.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls onViewClicked once. Both areas share the one handler, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id; the layout must contain rl_app_bar_content.
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureViewerActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivTopRight = null;
    target.rlTopLeft = null;
    target.rlTopRight = null;
    target.appBarTopLayout = null;
    target.appBarLine = null;
    target.tvNoNetwork = null;
    target.rlRoot = null;
    target.viewpager = null;

    // Removing the listeners drops the anonymous classes that refer to the activity, so these
    // views no longer keep it reachable.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
  }
}
