/*
 * Binds twenty views of an OrderDetailFragment layout by id, including a TabLayout and a
 * ViewPager. Clicks on three header containers and on the tvName text go to the fragment's
 * onViewClicked. The constructor does the lookups and listener setup once, on the main thread.
 * Unbind clears the fragment's fields, then detaches the four listeners through views this binding
 * saved. The target field records whether unbinding has happened, so unbind works only once.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of OrderDetailFragment by id and clears them on unbind.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it and treats null as already unbound.
   */
  private OrderDetailFragment target;

  /**
   * One saved reference per clickable view, so each listener can be removed from the exact view it
   * was set on.
   */
  private View rlTopLeftView;
  private View rlTopRightSecondaryView;
  private View rlTopRightView;
  private View tvNameView;

  /**
   * A missing id or a wrong view class throws with the field named, and the fields assigned before
   * that point stay assigned.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    // llName gets no listener; the click is wired on tvName further down instead.
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself on the
    // main thread, so quick repeat taps don't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four clickable views share this handler and are told apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary' and method 'onViewClicked'");
    target.rlTopRightSecondary = Utils.castView(view, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    rlTopRightSecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain View lookup with no cast, so any class at this id is accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tvName is both a text field and a click target, so it is found once as a View and then cast,
    // and both uses share that one reference.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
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
    OrderDetailFragment target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoNetwork = null;
    target.llName = null;
    target.rlAppBarContent = null;
    target.rlTopLeft = null;
    target.rlAppBar = null;
    target.rlTopRightSecondary = null;
    target.appBarLine = null;
    target.tabs = null;
    target.viewpager = null;
    target.ivTopRightSecondary = null;
    target.ivTopRight = null;
    target.ivBack = null;
    target.tvTopLeft = null;
    target.tvTitle = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.tvOrderCode = null;
    target.tvOrderStatus = null;
    target.tvDesc = null;
    target.tvName = null;

    // Runs after the fields are cleared because it uses the binding's saved views, not the
    // fragment's now-null fields; without it the views would keep calling into the fragment.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightSecondaryView.setOnClickListener(null);
    rlTopRightSecondaryView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
