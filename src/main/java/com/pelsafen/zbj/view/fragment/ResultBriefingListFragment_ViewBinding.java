/*
 * Attaches the views of a ResultBriefingListFragment's layout to the fragment's fields and routes
 * clicks on three of them to the fragment, using ButterKnife's helpers. The constructor looks up
 * every view in the given source view by resource id and stores it in the matching field. It wires
 * the top-left area, the app-bar content and the pull-down row to the fragment's single
 * onViewClicked method. unbind later undoes all of this, so a binding is used once: construct,
 * then unbind exactly once.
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

public class ResultBriefingListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which also makes a second unbind call
   * fail.
   */
  private ResultBriefingListFragment target;

  /**
   * Each clickable view is kept in its own field solely so unbind can remove the listener it was
   * given; the numeric suffixes are used as they stand.
   */
  private View view2131558691;

  private View view2131559151;

  private View view2131559171;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is absent from source, or the
   * view has the wrong type, ButterKnife throws an exception whose message includes the quoted
   * description string, so the layout must contain all of these ids.
   */
  @UiThread
  public ResultBriefingListFragment_ViewBinding(final ResultBriefingListFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The view is fetched untyped first and then cast, so the same View object is both stored in
    // the fragment field and kept here for its listener.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    view2131558691 = view;
    // The debouncing listener ignores clicks that come too close together. The anonymous class
    // captures the final target parameter, so while attached it keeps the fragment reachable from
    // the view. All three listeners call the same onViewClicked, so the fragment has to tell the
    // views apart, for example by id.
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
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_app_bar_content, "field 'rlAppBarContent' and method 'onViewClicked'");
    target.rlAppBarContent = Utils.castView(view, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    view2131559151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.rvShowCondition = Utils.findRequiredViewAsType(source, R.id.rv_show_condition, "field 'rvShowCondition'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", LRecyclerView.class);
    target.rvPullDown = Utils.findRequiredViewAsType(source, R.id.rv_pull_down, "field 'rvPullDown'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_pull_down, "field 'llPullDown' and method 'onViewClicked'");
    target.llPullDown = Utils.castView(view, R.id.ll_pull_down, "field 'llPullDown'", LinearLayout.class);
    view2131559171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineShowCondition = Utils.findRequiredView(source, R.id.line_show_condition, "field 'lineShowCondition'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultBriefingListFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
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
    target.rvShowCondition = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;
    target.rvContent = null;
    target.rvPullDown = null;
    target.llPullDown = null;
    target.lineShowCondition = null;

    // Removing the listener drops the anonymous listener and with it the captured fragment
    // reference that the view would otherwise keep.
    view2131558691.setOnClickListener(null);
    view2131558691 = null;
    view2131559151.setOnClickListener(null);
    view2131559151 = null;
    view2131559171.setOnClickListener(null);
    view2131559171 = null;
  }
}
