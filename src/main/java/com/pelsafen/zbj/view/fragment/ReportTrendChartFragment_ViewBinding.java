/*
 * Connects the views of a ReportTrendChartFragment's layout to that fragment's fields, including a
 * line chart, two pie charts, several lists and their no-data placeholders. Four clickable
 * containers are wired to the fragment's single onViewClicked method: the top-left button, two top
 * filters and a condition area. The constructor finds each view by id in the source view and keeps
 * its own reference to each clickable container. unbind then nulls the fragment's fields and
 * removes those listeners. unbind may run only once per instance and relies on the constructor
 * having completed.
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
import com.github.mikephil.charting.charts.PieChart;
import com.pelsafen.zbj.R;

public class ReportTrendChartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards. unbind uses this to reject a
   * second call.
   */
  private ReportTrendChartFragment target;

  /**
   * Saved handles to the clickable containers. They outlive the nulling of the fragment's fields
   * so that unbind can still reach the views whose listeners it must clear.
   */
  private View rlTopLeftView;
  private View rlTopFilterLeftView;
  private View rlTopFilterRightView;
  private View rlConditionView;

  /**
   * Must be called on the main thread. Any id missing from source, or bound to a view of the wrong
   * class, raises IllegalStateException with the quoted field description. Binding is
   * all-or-nothing from the caller's point of view.
   */
  @UiThread
  public ReportTrendChartFragment_ViewBinding(final ReportTrendChartFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The untyped lookup comes first so the same View can be cast for the field, stored for unbind
    // and given its click listener.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // Clicks pass through a debouncing listener whose enabled flag is shared by every such
    // listener. After one accepted tap, further taps on any of the four containers are ignored
    // until a message posted to the view re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to this one method with the clicked view, so the fragment has
        // to tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // Looked up without a class argument, so the field holds a plain View.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvTopFilterLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_filter_left, "field 'tvTopFilterLeft'", TextView.class);
    // The left filter container is wired the same way as the top-left button: found untyped, cast,
    // saved and given a debounced listener.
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
    // The right filter follows the same steps. Its saved reference is what unbind uses to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_top_filter_right, "field 'rlTopFilterRight' and method 'onViewClicked'");
    target.rlTopFilterRight = Utils.castView(view, R.id.rl_top_filter_right, "field 'rlTopFilterRight'", RelativeLayout.class);
    rlTopFilterRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTrendChartYear = Utils.findRequiredViewAsType(source, R.id.ll_trend_chart_year, "field 'llTrendChartYear'", LinearLayout.class);
    // LineChart and PieChart come from the MPAndroidChart library. The typed lookup casts to these
    // classes, so a layout that puts a different view class under these ids fails at binding.
    target.lcMonth = Utils.findRequiredViewAsType(source, R.id.lc_month, "field 'lcMonth'", LineChart.class);
    target.llTrendChartMonth = Utils.findRequiredViewAsType(source, R.id.ll_trend_chart_month, "field 'llTrendChartMonth'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.chartCustomerLevel = Utils.findRequiredViewAsType(source, R.id.chart_customer_level, "field 'chartCustomerLevel'", PieChart.class);
    target.rvCustomerLevel = Utils.findRequiredViewAsType(source, R.id.rv_customer_level, "field 'rvCustomerLevel'", RecyclerView.class);
    target.rlCustomerLevel = Utils.findRequiredViewAsType(source, R.id.rl_customer_level, "field 'rlCustomerLevel'", RelativeLayout.class);
    target.chartCustomerType = Utils.findRequiredViewAsType(source, R.id.chart_customer_type, "field 'chartCustomerType'", PieChart.class);
    target.rvCustomerType = Utils.findRequiredViewAsType(source, R.id.rv_customer_type, "field 'rvCustomerType'", RecyclerView.class);
    target.rlCustomerType = Utils.findRequiredViewAsType(source, R.id.rl_customer_type, "field 'rlCustomerType'", RelativeLayout.class);
    target.rvCustomerSource = Utils.findRequiredViewAsType(source, R.id.rv_customer_source, "field 'rvCustomerSource'", RecyclerView.class);
    target.llCustomerSource = Utils.findRequiredViewAsType(source, R.id.ll_customer_source, "field 'llCustomerSource'", LinearLayout.class);
    target.rvYear = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'rvYear'", RecyclerView.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    // The condition container is the fourth and last clickable view, matching the fourth saved
    // reference that unbind clears.
    view = Utils.findRequiredView(source, R.id.rl_condition, "field 'rlCondition' and method 'onViewClicked'");
    target.rlCondition = Utils.castView(view, R.id.rl_condition, "field 'rlCondition'", RelativeLayout.class);
    rlConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvChartYear = Utils.findRequiredViewAsType(source, R.id.rv_chart_year, "field 'rvChartYear'", RecyclerView.class);
    target.tvCustomerLevelContent1 = Utils.findRequiredViewAsType(source, R.id.tv_customer_level_content_1, "field 'tvCustomerLevelContent1'", TextView.class);
    target.tvCustomerLevelContent2 = Utils.findRequiredViewAsType(source, R.id.tv_customer_level_content_2, "field 'tvCustomerLevelContent2'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.rlCustomerLevelWrap = Utils.findRequiredViewAsType(source, R.id.rl_customer_level_wrap, "field 'rlCustomerLevelWrap'", RelativeLayout.class);
    // The no-data layouts are only stored here. The binding changes no visibility, so they start
    // in whatever state the layout declares.
    target.llNoDataCustomerLevel = Utils.findRequiredViewAsType(source, R.id.ll_no_data_customer_level, "field 'llNoDataCustomerLevel'", LinearLayout.class);
    target.llNoDataCustomerType = Utils.findRequiredViewAsType(source, R.id.ll_no_data_customer_type, "field 'llNoDataCustomerType'", LinearLayout.class);
    target.llNoDataCustomerSource = Utils.findRequiredViewAsType(source, R.id.ll_no_data_customer_source, "field 'llNoDataCustomerSource'", LinearLayout.class);
    // These three views are also found without a class argument and are stored as plain View.
    target.vCustomerLevel = Utils.findRequiredView(source, R.id.v_customer_level, "field 'vCustomerLevel'");
    target.vCustomerType = Utils.findRequiredView(source, R.id.v_customer_type, "field 'vCustomerType'");
    target.vCustomerSource = Utils.findRequiredView(source, R.id.v_customer_source, "field 'vCustomerSource'");
  }

  /**
   * Reads target and clears it before any other step, so a repeated call throws without side
   * effects. Overrides must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportTrendChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset, so the fragment keeps no hold on views after
    // its layout is gone.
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
    target.llTrendChartYear = null;
    target.lcMonth = null;
    target.llTrendChartMonth = null;
    target.rvList = null;
    target.llList = null;
    target.chartCustomerLevel = null;
    target.rvCustomerLevel = null;
    target.rlCustomerLevel = null;
    target.chartCustomerType = null;
    target.rvCustomerType = null;
    target.rlCustomerType = null;
    target.rvCustomerSource = null;
    target.llCustomerSource = null;
    target.rvYear = null;
    target.rvMonth = null;
    target.llTime = null;
    target.rvPerson = null;
    target.rlCondition = null;
    target.rvChartYear = null;
    target.tvCustomerLevelContent1 = null;
    target.tvCustomerLevelContent2 = null;
    target.tvListTitle = null;
    target.rlCustomerLevelWrap = null;
    target.llNoDataCustomerLevel = null;
    target.llNoDataCustomerType = null;
    target.llNoDataCustomerSource = null;
    target.vCustomerLevel = null;
    target.vCustomerType = null;
    target.vCustomerSource = null;

    // Each saved reference is non-null here, because findRequiredView throws rather than returning
    // null. Clearing the listener drops the view's link to the anonymous listener, which holds the
    // fragment.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopFilterLeftView.setOnClickListener(null);
    rlTopFilterLeftView = null;
    rlTopFilterRightView.setOnClickListener(null);
    rlTopFilterRightView = null;
    // The condition container is released last, after which the binding holds no views or fragment
    // at all.
    rlConditionView.setOnClickListener(null);
    rlConditionView = null;
  }
}
