/*
 * Binds the views of a customer-report layout onto a ReportCustomerFragment and routes taps on
 * seven containers to its onViewClicked method. The layout includes two PieChart views, a
 * DonutProgress and a CheckBox. The constructor finds and casts each view by id, and for each
 * clickable container it installs a debounced listener and keeps the container in a private field.
 * unbind nulls the fragment's fields, then detaches those listeners through the kept references.
 * It may run only once per binding.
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

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.PieChart;
import com.pelsafen.zbj.R;

public class ReportCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. unbind sets it to null and uses that null to reject a repeated call.
   */
  private ReportCustomerFragment target;

  /**
   * Seven saved containers, one per listener installed below, so unbind can still reach them after
   * the fragment's fields are cleared.
   */
  private View rlTopLeftView;
  private View rlTimeView;
  private View rlPersonView;
  private View rlConditionView;
  private View llWinView;
  private View llNewView;
  private View llFollowView;

  /**
   * Lookups run in order. A missing id or a view of the wrong class stops construction with an
   * exception naming the quoted field, and fields assigned earlier remain set on the fragment.
   */
  @UiThread
  public ReportCustomerFragment_ViewBinding(final ReportCustomerFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Each clickable container is found as a plain View, cast into the fragment field, saved in
    // its private field and given a listener. The single local variable view is reused for every
    // container.
    View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
        // Debounced, so a second tap that lands before the first tap's re-enable runs on the main
        // thread is dropped rather than calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler with the tapped view, which is how the
        // fragment tells the containers apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    // The time and person containers are bound here, before their TextViews, which are found
    // further down. The order only affects which fields stay unset if a lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tvWin'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    // The two pie charts, the CheckBox and the DonutProgress are only located and typed here.
    // cbSource gets no listener from this class, so this class delivers no check-change events.
    target.chartCustomerTotal = Utils.findRequiredViewAsType(source, R.id.chart_customer_total, "field 'chartCustomerTotal'", PieChart.class);
    target.chartCustomerAdd = Utils.findRequiredViewAsType(source, R.id.chart_customer_add, "field 'chartCustomerAdd'", PieChart.class);
    target.cbSource = Utils.findRequiredViewAsType(source, R.id.cb_source, "field 'cbSource'", CheckBox.class);
    target.dpWinCustomer = Utils.findRequiredViewAsType(source, R.id.dp_win_customer, "field 'dpWinCustomer'", DonutProgress.class);
    target.rvYear = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'rvYear'", RecyclerView.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_condition, "field 'rlCondition' and method 'onViewClicked'");
    target.rlCondition = Utils.castView(view, R.id.rl_condition, "field 'rlCondition'", RelativeLayout.class);
    rlConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.rvCustomerTotal = Utils.findRequiredViewAsType(source, R.id.rv_customer_total, "field 'rvCustomerTotal'", RecyclerView.class);
    target.rvCustomerAdd = Utils.findRequiredViewAsType(source, R.id.rv_customer_add, "field 'rvCustomerAdd'", RecyclerView.class);
    target.tvWinCustomerHint = Utils.findRequiredViewAsType(source, R.id.tv_win_customer_hint, "field 'tvWinCustomerHint'", TextView.class);
    target.tvWinCustomerPercent = Utils.findRequiredViewAsType(source, R.id.tv_win_customer_percent, "field 'tvWinCustomerPercent'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    // appBarLine uses the untyped lookup, so no cast check applies to it.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    // The win, new and follow rows bind only their clickable LinearLayouts here. Their TextViews
    // tvWin, tvNew and tvFollow were bound earlier.
    view = Utils.findRequiredView(source, R.id.ll_win, "field 'llWin' and method 'onViewClicked'");
    target.llWin = Utils.castView(view, R.id.ll_win, "field 'llWin'", LinearLayout.class);
    llWinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
    target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    llNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after every listener is installed. A missing tv_customer_level_analysis
    // therefore fails with all seven listeners already attached.
    target.tvCustomerLevelAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_customer_level_analysis, "field 'tvCustomerLevelAnalysis'", TextView.class);
  }

  /**
   * Takes target into a local and nulls the field first, so a second call throws with the quoted
   * message. Overrides must call this method, per CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in a different order from the assignments. The order
    // has no effect because each line is independent.
    target.ivBack = null;
    target.tvTopLeft = null;
    target.rlTopLeft = null;
    target.tvTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
    target.appBarTopLayout = null;
    target.tvNoNetwork = null;
    target.rlAppBar = null;
    target.rlTime = null;
    target.rlPerson = null;
    target.tvWin = null;
    target.tvNew = null;
    target.tvFollow = null;
    target.chartCustomerTotal = null;
    target.chartCustomerAdd = null;
    target.cbSource = null;
    target.dpWinCustomer = null;
    target.rvYear = null;
    target.rvMonth = null;
    target.rvPerson = null;
    target.rlCondition = null;
    target.tvTime = null;
    target.tvPerson = null;
    target.llTime = null;
    target.rvCustomerTotal = null;
    target.rvCustomerAdd = null;
    target.tvWinCustomerHint = null;
    target.tvWinCustomerPercent = null;
    target.tvSource = null;
    target.ivTopRightSecondary = null;
    target.rlTopRightSecondary = null;
    target.appBarLine = null;
    target.llWin = null;
    target.llNew = null;
    target.llFollow = null;
    target.tvCustomerLevelAnalysis = null;

    // Listeners are removed through the saved fields because the fragment's copies are already
    // null. Each listener captures target, so detaching it stops the views from keeping the
    // fragment reachable.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    rlConditionView.setOnClickListener(null);
    rlConditionView = null;
    llWinView.setOnClickListener(null);
    llWinView = null;
    llNewView.setOnClickListener(null);
    llNewView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
  }
}
