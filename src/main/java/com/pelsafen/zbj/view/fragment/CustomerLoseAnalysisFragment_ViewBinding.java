/*
 * Binds the views of a CustomerLoseAnalysisFragment's layout, including a PieChart, onto that
 * fragment's fields and sends clicks on five of them to its onViewClicked(View) handler. The
 * constructor runs on the UI thread against an inflated layout. It looks up every id under source
 * as required and fails at once if one is absent or of the wrong class. The five clickable views
 * are also held privately, so unbind(), which is allowed only once, can detach their listeners
 * after the fragment's fields have been cleared.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.pelsafen.zbj.R;

public class CustomerLoseAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. It is null after unbind(), which uses that to reject a
   * repeated call.
   */
  private CustomerLoseAnalysisFragment target;

  /**
   * Raw references to the five clickable views, needed by unbind() because it nulls the matching
   * fragment fields first.
   */
  private View rlTopLeftView;

  private View rlTopFilter1View;

  private View rlTopFilter2View;

  private View rlTopFilter3View;

  private View llPullDownView;

  @UiThread
  public CustomerLoseAnalysisFragment_ViewBinding(final CustomerLoseAnalysisFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    View view;
    // Each clickable view is found untyped, cast into the fragment field, then kept here. A wrong
    // class under rl_top_left therefore fails in castView with the quoted field name.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing wrapper passes on one click and ignores others until its re-enable, posted to
    // the main thread, has run. The flag is shared by all such listeners.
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
    // Unlike rlTopLeft, rlTopRight gets no click listener in this binding, so taps on it do not
    // reach onViewClicked.
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvTopFilter1 = Utils.findRequiredViewAsType(source, R.id.tv_top_filter_1, "field 'tvTopFilter1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_filter_1, "field 'rlTopFilter1' and method 'onViewClicked'");
    target.rlTopFilter1 = Utils.castView(view, R.id.rl_top_filter_1, "field 'rlTopFilter1'", RelativeLayout.class);
    rlTopFilter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners hand the clicked view to one method, so which filter or control was
        // tapped can only be told from p0 there.
        target.onViewClicked(p0);
      }
    });
    target.tvTopFilter2 = Utils.findRequiredViewAsType(source, R.id.tv_top_filter_2, "field 'tvTopFilter2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_filter_2, "field 'rlTopFilter2' and method 'onViewClicked'");
    target.rlTopFilter2 = Utils.castView(view, R.id.rl_top_filter_2, "field 'rlTopFilter2'", RelativeLayout.class);
    rlTopFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopFilter3 = Utils.findRequiredViewAsType(source, R.id.tv_top_filter_3, "field 'tvTopFilter3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_filter_3, "field 'rlTopFilter3' and method 'onViewClicked'");
    target.rlTopFilter3 = Utils.castView(view, R.id.rl_top_filter_3, "field 'rlTopFilter3'", RelativeLayout.class);
    rlTopFilter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chartCustomerLose must be the MPAndroidChart PieChart class or a subclass; another chart
    // type under this id throws here.
    target.chartCustomerLose = Utils.findRequiredViewAsType(source, R.id.chart_customer_lose, "field 'chartCustomerLose'", PieChart.class);
    target.tvCustomerLoseContent1 = Utils.findRequiredViewAsType(source, R.id.tv_customer_lose_content_1, "field 'tvCustomerLoseContent1'", TextView.class);
    target.tvCustomerLoseContent2 = Utils.findRequiredViewAsType(source, R.id.tv_customer_lose_content_2, "field 'tvCustomerLoseContent2'", TextView.class);
    target.rlCustomerLoseChartWrap = Utils.findRequiredViewAsType(source, R.id.rl_customer_lose_chart_wrap, "field 'rlCustomerLoseChartWrap'", RelativeLayout.class);
    target.rvCustomerLoseDesc = Utils.findRequiredViewAsType(source, R.id.rv_customer_lose_desc, "field 'rvCustomerLoseDesc'", RecyclerView.class);
    target.rvPullDown = Utils.findRequiredViewAsType(source, R.id.rv_pull_down, "field 'rvPullDown'", RecyclerView.class);
    // llPullDown is a clickable container, while rvPullDown just above is only bound and has no
    // listener attached here.
    view = Utils.findRequiredView(source, R.id.ll_pull_down, "field 'llPullDown' and method 'onViewClicked'");
    target.llPullDown = Utils.castView(view, R.id.ll_pull_down, "field 'llPullDown'", LinearLayout.class);
    llPullDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoDataCustomerLose = Utils.findRequiredViewAsType(source, R.id.ll_no_data_customer_lose, "field 'llNoDataCustomerLose'", LinearLayout.class);
    // cbTime is bound as a CheckBox but gets no listener from this binding, so any reaction to its
    // checked state has to be set up by the fragment.
    target.cbTime = Utils.findRequiredViewAsType(source, R.id.cb_time, "field 'cbTime'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first means a second call sees null and
    // throws IllegalStateException rather than repeating the teardown.
    CustomerLoseAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the fragment's hold on the old hierarchy. The fragment must
    // not touch these fields again until it is bound anew.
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
    target.tvTopFilter1 = null;
    target.rlTopFilter1 = null;
    target.tvTopFilter2 = null;
    target.rlTopFilter2 = null;
    target.tvTopFilter3 = null;
    target.rlTopFilter3 = null;
    target.chartCustomerLose = null;
    target.tvCustomerLoseContent1 = null;
    target.tvCustomerLoseContent2 = null;
    target.rlCustomerLoseChartWrap = null;
    target.rvCustomerLoseDesc = null;
    target.rvPullDown = null;
    target.llPullDown = null;
    target.llNoDataCustomerLose = null;
    target.cbTime = null;

    // Listeners are removed through the private copies, so no view keeps a listener that still
    // refers to the fragment, and each copy is then dropped.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopFilter1View.setOnClickListener(null);
    rlTopFilter1View = null;
    rlTopFilter2View.setOnClickListener(null);
    rlTopFilter2View = null;
    rlTopFilter3View.setOnClickListener(null);
    rlTopFilter3View = null;
    llPullDownView.setOnClickListener(null);
    llPullDownView = null;
  }
}
