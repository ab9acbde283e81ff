/*
 * Binds the fragment's app bar, status texts, tab strip and pager from the inflated layout passed
 * as source. Four views (top-left, top-right, secondary top-right and customer) get debounced
 * listeners that all call the fragment's onViewClicked(View) with the clicked view. Each lookup
 * fails with an IllegalStateException if the id is missing or the view has the wrong type. The
 * four clickable views are also kept in private fields, which unbind uses to detach their
 * listeners after nulling every fragment field, and unbind may run only once.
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
 * Binds the views and clicks of TaskDetailFragment by id and clears them on unbind.
 */
public class TaskDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private TaskDetailFragment target;

  /**
   * This field and the three below exist only so unbind can reach the views whose listeners it
   * must remove.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View rlTopRightSecondaryView;
  private View tvCustomerView;

  @UiThread
  public TaskDetailFragment_ViewBinding(final TaskDetailFragment target, View source) {
    this.target = target;

    View view;
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // Looked up without a type check, so any view class with this id is accepted and stored as a
    // plain View.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // The icon is bound here, while clicks are taken by its container rl_top_right_secondary
    // further down.
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    // The view is found once and then cast, so the same instance becomes the field and carries the
    // listener.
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
    // The third of four listeners. Each forwards the clicked view, so onViewClicked must switch on
    // the view's id.
    view = Utils.findRequiredView(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary' and method 'onViewClicked'");
    target.rlTopRightSecondary = Utils.castView(view, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    rlTopRightSecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // A text view made clickable. Without this listener, taps on tv_customer would not reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    // Only the tab strip and pager are bound here. Linking them together is not done in this
    // class.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailFragment target = this.target;
    // The first unbind nulls target, so this check rejects any further call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAppBar = null;
    target.rlAppBarContent = null;
    target.appBarLine = null;
    target.ivBack = null;
    target.tvTopLeft = null;
    target.tvTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.ivTopRightSecondary = null;
    target.rlTopLeft = null;
    target.rlTopRight = null;
    target.rlTopRightSecondary = null;
    target.tvStatus = null;
    target.tvCustomer = null;
    target.tvProperty = null;
    target.tabs = null;
    target.viewpager = null;
    target.tvNoNetwork = null;
    target.tvDesc = null;

    // Listeners are removed after the fields are cleared, using the saved views, because the
    // fragment's fields are already null at this point.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    rlTopRightSecondaryView.setOnClickListener(null);
    rlTopRightSecondaryView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
  }
}
