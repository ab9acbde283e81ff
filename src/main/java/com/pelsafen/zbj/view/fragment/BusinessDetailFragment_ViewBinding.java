/*
 * Binds BusinessDetailFragment's header, name, tab and pager views and its app bar parts by id,
 * and sends taps on tvName and the three top bar containers to one onViewClicked. Views that only
 * show content, such as the top right icons, get no listener. Each clickable view is also saved
 * here so unbind can detach its listener after the fragment's fields are nulled; target is nulled
 * first, so a second unbind throws.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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
 * Binds the views and clicks of BusinessDetailFragment by id and clears them on unbind.
 */
public class BusinessDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private BusinessDetailFragment target;

  /**
   * Four saved clickable views, one for each listener set in the constructor.
   */
  private View tvNameView;
  private View rlTopLeftView;
  private View rlTopRightView;
  private View rlTopRightSecondaryView;

  @UiThread
  public BusinessDetailFragment_ViewBinding(final BusinessDetailFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These two images get no listener; taps are listened for on rl_top_right and
    // rl_top_right_secondary instead.
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    // The untyped lookup keeps one instance for both the cast and the listener; castView throws if
    // it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // Debounced like the others: a second tap before the main thread has handled the first is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    // TabLayout and ViewPager are the support library classes; a layout using other classes under
    // these ids makes the lookup throw.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary' and method 'onViewClicked'");
    target.rlTopRightSecondary = Utils.castView(view, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    rlTopRightSecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // Kept as a plain View, so any view type with this id is accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailFragment target = this.target;
    // The first unbind nulls target, so reaching here again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivTopRight = null;
    target.ivTopRightSecondary = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvProperty = null;
    target.tabs = null;
    target.viewpager = null;
    target.tvTopLeft = null;
    target.tvTopRight = null;
    target.tvNoNetwork = null;
    target.rlTopLeft = null;
    target.rlTopRight = null;
    target.rlTopRightSecondary = null;
    target.rlAppBar = null;
    target.rlAppBarContent = null;
    target.appBarLine = null;

    // Listeners are removed through the saved views, since the fragment's fields were nulled just
    // above; this drops the anonymous listeners' references to the fragment.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    rlTopRightSecondaryView.setOnClickListener(null);
    rlTopRightSecondaryView = null;
  }
}
