/*
 * Wires CanViewDailyFragment to its layout: 27 views are found by id, type-checked and stored in
 * the fragment's fields, and nine views get a debounced click listener that forwards to the single
 * onViewClicked method. Three of the clickable views (rl_time, rl_person, rl_top_left) are also
 * fields. The six ll_* rows are only clickable, so this binding holds the sole reference used to
 * detach them. The constructor must run on the UI thread after the layout is inflated, and unbind
 * must be called exactly once to null the fields and remove all nine listeners.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of CanViewDailyFragment by id and clears them on unbind.
 */
public class CanViewDailyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it before anything else so that a repeated call is
   * rejected.
   */
  private CanViewDailyFragment target;

  /**
   * Views whose listeners unbind must detach; kept here because unbind cannot use the fragment's
   * fields, which it nulls first.
   */
  private View rlTimeView;
  private View rlPersonView;
  private View rlTopLeftView;
  /**
   * These six rows have no field in the fragment, so these references are the only way unbind can
   * reach them.
   */
  private View llNewView;
  private View llFollowView;
  private View llNoFollowView;
  private View llWinOrderView;
  private View llLoseOrderView;
  private View llInvalidOrdersView;

  @UiThread
  public CanViewDailyFragment_ViewBinding(final CanViewDailyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the lookup result while the field is cast and the
    // listener is attached.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the field in its
    // message, if the id is absent or the view is not of the given class; fields bound before the
    // failure stay set.
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    // Found untyped first so the same View can be both cast into the rlTime field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method; only the View argument tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCondition = Utils.findRequiredViewAsType(source, R.id.rl_condition, "field 'rlCondition'", RelativeLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvNoFollowerInTime = Utils.findRequiredViewAsType(source, R.id.tv_no_follower_in_time, "field 'tvNoFollowerInTime'", TextView.class);
    // Both charts must be LineChart instances in the layout, or the cast check here throws.
    target.lineChartWinOrder = Utils.findRequiredViewAsType(source, R.id.line_chart_win_order, "field 'lineChartWinOrder'", LineChart.class);
    target.lineChartIncreasedCustomer = Utils.findRequiredViewAsType(source, R.id.line_chart_increased_customer, "field 'lineChartIncreasedCustomer'", LineChart.class);
    target.tvWinOrder = Utils.findRequiredViewAsType(source, R.id.tv_win_order, "field 'tvWinOrder'", TextView.class);
    target.tvLoseOrder = Utils.findRequiredViewAsType(source, R.id.tv_lose_order, "field 'tvLoseOrder'", TextView.class);
    target.tvInvalidOrders = Utils.findRequiredViewAsType(source, R.id.tv_invalid_orders, "field 'tvInvalidOrders'", TextView.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // rvPerson, rvMonth and rvYear are plain RecyclerViews; no adapter or listener is set on them
    // here.
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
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
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.rvYear = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'rvYear'", RecyclerView.class);
    // The description names only the method because ll_new has no matching field; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
    llNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_follow, "method 'onViewClicked'");
    llNoFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_win_order, "method 'onViewClicked'");
    llWinOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lose_order, "method 'onViewClicked'");
    llLoseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invalid_orders, "method 'onViewClicked'");
    llInvalidOrdersView = view;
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
    // Copied to a local so that target can be nulled at once while the fields below are still
    // cleared through the local.
    CanViewDailyFragment target = this.target;
    // Thrown on any second unbind, since the line below leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 27 fields drops the fragment's references to these views, so the fragment no
    // longer holds them after unbind.
    target.appBarTopLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTopRight = null;
    target.ivTopRight = null;
    target.rlAppBar = null;
    target.rlTime = null;
    target.rlPerson = null;
    target.rlCondition = null;
    target.llTime = null;
    target.tvNew = null;
    target.tvFollow = null;
    target.tvNoFollowerInTime = null;
    target.lineChartWinOrder = null;
    target.lineChartIncreasedCustomer = null;
    target.tvWinOrder = null;
    target.tvLoseOrder = null;
    target.tvInvalidOrders = null;
    target.tvNoNetwork = null;
    target.tvTime = null;
    target.rvPerson = null;
    target.tvPerson = null;
    target.tvTopLeft = null;
    target.rlTopLeft = null;
    target.tvTopRight = null;
    target.rvMonth = null;
    target.rvYear = null;

    // Removing each listener breaks the path from the view back to the fragment that the anonymous
    // listener created; the nine stored views are then nulled too.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    llNewView.setOnClickListener(null);
    llNewView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llNoFollowView.setOnClickListener(null);
    llNoFollowView = null;
    llWinOrderView.setOnClickListener(null);
    llWinOrderView = null;
    llLoseOrderView.setOnClickListener(null);
    llLoseOrderView = null;
    llInvalidOrdersView.setOnClickListener(null);
    llInvalidOrdersView = null;
  }
}
