/*
 * Binds BusinessFragment's top bar, search and filter bars, tvCancel and tvSure, the three filter
 * lists, the main LRecyclerView and its empty state, each by id. Seven views get a debouncing
 * click listener that calls the fragment's single onViewClicked, so that method must tell them
 * apart by the clicked view. The constructor looks views up in a fixed order and throws at the
 * first missing or wrongly typed one. unbind nulls all thirty fields, then detaches the seven
 * listeners through the views saved here, and may run only once.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of BusinessFragment by id and clears them on unbind.
 */
public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind, which is how a repeat call is detected.
   */
  private BusinessFragment target;

  /**
   * One saved view per listener set below, seven in all, so unbind can still reach them after the
   * fragment's fields are nulled.
   */
  private View tvCancelView;
  private View tvSureView;
  private View tvNoDataBtnView;
  private View rlTopLeftView;
  private View rlTopRightView;
  private View rlSearchView;
  private View rlFilterView;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    // The cast follows the untyped lookup so one instance is both stored on the fragment and given
    // the listener; a view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores a tap that comes before the main thread has handled the
    // previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCancelSure takes no taps through this binding; only tvCancel and tvSure have listeners.
    target.llCancelSure = Utils.findRequiredViewAsType(source, R.id.ll_cancel_sure, "field 'llCancelSure'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    // Unlike ivNoData and tvNoDataDesc just above, this empty state view is clickable.
    view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onViewClicked'");
    target.tvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    tvNoDataBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    // tvSearch and tvFilter are display only; taps are taken on rlSearch and rlFilter further
    // down.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.rlRootFilter = Utils.findRequiredViewAsType(source, R.id.rl_root_filter, "field 'rlRootFilter'", RelativeLayout.class);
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
    // Unlike rlTopRight, this container gets no listener, so taps on it do not reach onViewClicked
    // through this binding.
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlAppBarContent, tvTopLeft, ivBack and rlAppBar are display only; of the top bar, only
    // rlTopLeft and rlTopRight carry listeners.
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // No type is given, so any view with this id is accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    // These three are plain RecyclerViews, while rvContent below must be an LRecyclerView; a
    // layout with the classes swapped makes the typed lookup throw.
    target.rvFilterLeft = Utils.findRequiredViewAsType(source, R.id.rv_filter_left, "field 'rvFilterLeft'", RecyclerView.class);
    target.rvFilterRight = Utils.findRequiredViewAsType(source, R.id.rv_filter_right, "field 'rvFilterRight'", RecyclerView.class);
    target.rvLeftCondition = Utils.findRequiredViewAsType(source, R.id.rv_left_condition, "field 'rvLeftCondition'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", LRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    // This is the last lookup; if an earlier one throws, the constructor stops there and the
    // fields set before it stay set on the fragment.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    // A second call throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty fields are nulled in one pass with no checks, since the constructor either set
    // every one of them or threw.
    target.tvCancel = null;
    target.tvSure = null;
    target.llCancelSure = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;
    target.tvSearch = null;
    target.tvFilter = null;
    target.rlRootFilter = null;
    target.rlTopLeft = null;
    target.rlTopRight = null;
    target.rlTopRightSecondary = null;
    target.ivTopRight = null;
    target.tvTopRight = null;
    target.ivTopRightSecondary = null;
    target.rlSearch = null;
    target.rlFilter = null;
    target.rlAppBarContent = null;
    target.tvTopLeft = null;
    target.ivBack = null;
    target.appBarLine = null;
    target.rlAppBar = null;
    target.rvFilterLeft = null;
    target.rvFilterRight = null;
    target.rvLeftCondition = null;
    target.rvContent = null;
    target.tvTitle = null;
    target.tvNoNetwork = null;
    target.llTab = null;

    // Each listener is removed through the saved view; setting it to null drops the anonymous
    // class's reference to the fragment before the saved view is released.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvNoDataBtnView.setOnClickListener(null);
    tvNoDataBtnView = null;
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
  }
}
