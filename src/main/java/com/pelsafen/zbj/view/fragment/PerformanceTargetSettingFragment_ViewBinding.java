/*
 * Connects a PerformanceTargetSettingFragment to the views of an inflated layout. The constructor
 * finds each view by id under source and assigns it to the fragment's fields. It gives five views
 * debounced click handlers, and all of them call the fragment's single onViewClicked with the
 * clicked view. unbind nulls every bound fragment field, removes those five listeners and then
 * forgets the fragment, so it can succeed only once.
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

import com.pelsafen.zbj.R;

public class PerformanceTargetSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here is how unbind detects that it
   * has already run.
   */
  private PerformanceTargetSettingFragment target;

  /**
   * These five views are the clickable ones. They are kept here so unbind can still reach them
   * after it has nulled the matching fragment fields.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View rlTopFilterLeftView;
  private View rlTopFilterRightView;
  private View rlConditionView;

  @UiThread
  public PerformanceTargetSettingFragment_ViewBinding(final PerformanceTargetSettingFragment target,
                                                      View source) {
    this.target = target;

    // The required lookups in Butter Knife throw when the id is missing under source or the view
    // is of the wrong type. The quoted text only labels the field in the error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    View view;
    // Each clickable view is fetched once as a plain View and then reused three times: cast into
    // the fragment field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener from Butter Knife drops rapid repeat clicks, so one burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers share this one target method, which tells the clicked views apart from
        // the view it is given.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // Here rl_top_right is clickable and gets a listener. The neighbouring rl_top_right_secondary
    // is bound only as a field.
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // appBarLine is bound as a plain View with no type check.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvTopFilterLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_filter_left, "field 'tvTopFilterLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_filter_left, "field 'rlTopFilterLeft' and method 'onViewClicked'");
    target.rlTopFilterLeft = Utils.castView(view, R.id.rl_top_filter_left, "field 'rlTopFilterLeft'", RelativeLayout.class);
    rlTopFilterLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopFilterRight = Utils.findRequiredViewAsType(source, R.id.tv_top_filter_right, "field 'tvTopFilterRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_filter_right, "field 'rlTopFilterRight' and method 'onViewClicked'");
    target.rlTopFilterRight = Utils.castView(view, R.id.rl_top_filter_right, "field 'rlTopFilterRight'", RelativeLayout.class);
    rlTopFilterRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four RecyclerViews are bound here: rvContent, rvYear, rvMonth and rvDepartment. Each must be
    // a support RecyclerView or the cast fails.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvColumn1 = Utils.findRequiredViewAsType(source, R.id.tv_column_1, "field 'tvColumn1'", TextView.class);
    target.tvColumn2 = Utils.findRequiredViewAsType(source, R.id.tv_column_2, "field 'tvColumn2'", TextView.class);
    target.rvYear = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'rvYear'", RecyclerView.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
    // rlCondition is the last view bound and the fifth clickable one, and it goes through the same
    // shared handler.
    view = Utils.findRequiredView(source, R.id.rl_condition, "field 'rlCondition' and method 'onViewClicked'");
    target.rlCondition = Utils.castView(view, R.id.rl_condition, "field 'rlCondition'", RelativeLayout.class);
    rlConditionView = view;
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
    PerformanceTargetSettingFragment target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so this object drops its hold on the fragment
    // while the local copy finishes the job.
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
    target.tvTopFilterLeft = null;
    target.rlTopFilterLeft = null;
    target.tvTopFilterRight = null;
    target.rlTopFilterRight = null;
    target.rvContent = null;
    target.tvColumn1 = null;
    target.tvColumn2 = null;
    target.rvYear = null;
    target.rvMonth = null;
    target.llTime = null;
    target.rvDepartment = null;
    target.rlCondition = null;

    // Detaching each listener releases the anonymous handler that refers to the fragment. All five
    // stored views must still be set, which holds only after the constructor has completed.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    rlTopFilterLeftView.setOnClickListener(null);
    rlTopFilterLeftView = null;
    rlTopFilterRightView.setOnClickListener(null);
    rlTopFilterRightView = null;
    rlConditionView.setOnClickListener(null);
    rlConditionView = null;
  }
}
