/*
 * Binds the views of a results-briefing layout to the fields of a ResultBriefingFragment and wires
 * fourteen of them to the fragment's single click handler. The constructor looks up each view by
 * resource id in the source hierarchy, checks its type, and stores it in the matching fragment
 * field. The clickable views get a debouncing listener that forwards to target.onViewClicked, and
 * each of them is also kept in a private field here. unbind reverses this: it nulls every fragment
 * field, detaches every listener, and can run only once per instance.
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
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.pelsafen.zbj.R;

/**
 * Holds the binding state for one fragment instance and is returned to callers as an Unbinder, so
 * the owner keeps it and calls unbind when the view hierarchy is torn down.
 */
public class ResultBriefingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already released.
   */
  private ResultBriefingFragment target;

  /**
   * Kept separately from the fragment's own field so unbind can still reach the view and remove
   * its listener after the fragment field has been nulled; the thirteen fields below do the same
   * for the other clickable views.
   */
  private View rlTopLeftView;
  private View rlPersonView;
  private View tvWaitForAllocationView;
  private View tvSaleAmountTrendChartView;
  private View rlSaleAmountChartView;
  private View llSaleAmountWeekView;
  private View llSaleAmountMonthView;
  private View tvCustomerTrendChartView;
  private View rlCustomerChartView;
  private View llCustomerTodayView;
  private View llCustomerWeekView;
  private View llCustomerMonthView;
  private View llPullDownView;
  private View tvMoreAnalysisView;

  /**
   * Must run on the main thread, because it touches views and attaches listeners; source is the
   * root whose descendants are searched for each id.
   */
  @UiThread
  public ResultBriefingFragment_ViewBinding(final ResultBriefingFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is first fetched as a plain View, cast for the
    // fragment field, then kept for listener removal.
    View view;
    // Looks up the id under source and casts it to the given class; if the view is absent or of
    // another type, the library throws an IllegalStateException whose message includes the quoted
    // description, so binding fails at once rather than leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The description mentions both the field and the method because a failure here breaks both
    // the field assignment and the click wiring.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    // Casts the already-found view instead of searching again; a type mismatch throws with this
    // description.
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    // Stored before the listener is set, so unbind can clear the listener even though it nulls
    // target.rlTopLeft first.
    rlTopLeftView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, and re-enables on a later main-thread turn; this stops a double tap
    // from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class forwards to this same method with the clicked view,
        // so the fragment must tell the views apart itself, typically by view id. The anonymous
        // class captures the constructor parameter target, not this.target.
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
    // Bound without a type check because the field only needs a View; a missing id still throws.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    // The person row gets the same lookup, cast, store and listener sequence as the top-left area;
    // a click on it reaches onViewClicked with this view as the argument.
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvExecution = Utils.findRequiredViewAsType(source, R.id.rv_execution, "field 'rvExecution'", RecyclerView.class);
    // The "wait for allocation" text is clickable on its own and routes to the shared handler,
    // while the list below it has no listener here.
    view = Utils.findRequiredView(source, R.id.tv_wait_for_allocation, "field 'tvWaitForAllocation' and method 'onViewClicked'");
    target.tvWaitForAllocation = Utils.castView(view, R.id.tv_wait_for_allocation, "field 'tvWaitForAllocation'", TextView.class);
    tvWaitForAllocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAllocation = Utils.findRequiredViewAsType(source, R.id.rv_allocation, "field 'rvAllocation'", RecyclerView.class);
    // The trend-chart label and the ring chart container below both forward to onViewClicked, so
    // the fragment receives separate views for the label and the chart area.
    view = Utils.findRequiredView(source, R.id.tv_sale_amount_trend_chart, "field 'tvSaleAmountTrendChart' and method 'onViewClicked'");
    target.tvSaleAmountTrendChart = Utils.castView(view, R.id.tv_sale_amount_trend_chart, "field 'tvSaleAmountTrendChart'", TextView.class);
    tvSaleAmountTrendChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ColorfulRingProgressView and, later, PieChart come from third-party chart libraries; the
    // class check still applies, so the layout must declare exactly these types or a subclass.
    target.crpSaleAmountChart = Utils.findRequiredViewAsType(source, R.id.crp_sale_amount_chart, "field 'crpSaleAmountChart'", ColorfulRingProgressView.class);
    target.tvSaleAmountPercent = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_percent, "field 'tvSaleAmountPercent'", TextView.class);
    target.tvSaleAmountNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_num, "field 'tvSaleAmountNum'", TextView.class);
    // The whole chart container is clickable, not the ring itself, so taps on the percent and
    // number texts inside it reach the handler through this parent if those texts do not consume
    // the click.
    view = Utils.findRequiredView(source, R.id.rl_sale_amount_chart, "field 'rlSaleAmountChart' and method 'onViewClicked'");
    target.rlSaleAmountChart = Utils.castView(view, R.id.rl_sale_amount_chart, "field 'rlSaleAmountChart'", RelativeLayout.class);
    rlSaleAmountChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleAmountWeekSize = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_week_size, "field 'tvSaleAmountWeekSize'", TextView.class);
    target.tvSaleAmountWeekAmount = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_week_amount, "field 'tvSaleAmountWeekAmount'", TextView.class);
    // Week and month rows are bound as LinearLayout containers so that a tap anywhere in the row,
    // including on its size and amount texts, counts as one click.
    view = Utils.findRequiredView(source, R.id.ll_sale_amount_week, "field 'llSaleAmountWeek' and method 'onViewClicked'");
    target.llSaleAmountWeek = Utils.castView(view, R.id.ll_sale_amount_week, "field 'llSaleAmountWeek'", LinearLayout.class);
    llSaleAmountWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleAmountMonthSize = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_month_size, "field 'tvSaleAmountMonthSize'", TextView.class);
    target.tvSaleAmountMonthAmount = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_month_amount, "field 'tvSaleAmountMonthAmount'", TextView.class);
    // Mirrors the week row: two texts are bound as plain fields, then the enclosing row gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_sale_amount_month, "field 'llSaleAmountMonth' and method 'onViewClicked'");
    target.llSaleAmountMonth = Utils.castView(view, R.id.ll_sale_amount_month, "field 'llSaleAmountMonth'", LinearLayout.class);
    llSaleAmountMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The customer section repeats the sales layout pattern: a clickable trend label, a ring chart
    // inside a clickable container, and clickable period rows.
    view = Utils.findRequiredView(source, R.id.tv_customer_trend_chart, "field 'tvCustomerTrendChart' and method 'onViewClicked'");
    target.tvCustomerTrendChart = Utils.castView(view, R.id.tv_customer_trend_chart, "field 'tvCustomerTrendChart'", TextView.class);
    tvCustomerTrendChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.crpCustomer = Utils.findRequiredViewAsType(source, R.id.crp_customer, "field 'crpCustomer'", ColorfulRingProgressView.class);
    target.tvCustomerPercent = Utils.findRequiredViewAsType(source, R.id.tv_customer_percent, "field 'tvCustomerPercent'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    // The customer chart container gets its own stored reference, like the sales chart container,
    // so unbind can detach it separately.
    view = Utils.findRequiredView(source, R.id.rl_customer_chart, "field 'rlCustomerChart' and method 'onViewClicked'");
    target.rlCustomerChart = Utils.castView(view, R.id.rl_customer_chart, "field 'rlCustomerChart'", RelativeLayout.class);
    rlCustomerChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerToday = Utils.findRequiredViewAsType(source, R.id.tv_customer_today, "field 'tvCustomerToday'", TextView.class);
    // The customer section has today, week and month rows, one more than the sales section; each
    // row is clickable and has a single text field.
    view = Utils.findRequiredView(source, R.id.ll_customer_today, "field 'llCustomerToday' and method 'onViewClicked'");
    target.llCustomerToday = Utils.castView(view, R.id.ll_customer_today, "field 'llCustomerToday'", LinearLayout.class);
    llCustomerTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerWeek = Utils.findRequiredViewAsType(source, R.id.tv_customer_week, "field 'tvCustomerWeek'", TextView.class);
    // Listener target is the row layout; the tvCustomerWeek text above is only a display field.
    view = Utils.findRequiredView(source, R.id.ll_customer_week, "field 'llCustomerWeek' and method 'onViewClicked'");
    target.llCustomerWeek = Utils.castView(view, R.id.ll_customer_week, "field 'llCustomerWeek'", LinearLayout.class);
    llCustomerWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerMonth = Utils.findRequiredViewAsType(source, R.id.tv_customer_month, "field 'tvCustomerMonth'", TextView.class);
    // Last of the three customer period rows; onViewClicked must handle all three ids.
    view = Utils.findRequiredView(source, R.id.ll_customer_month, "field 'llCustomerMonth' and method 'onViewClicked'");
    target.llCustomerMonth = Utils.castView(view, R.id.ll_customer_month, "field 'llCustomerMonth'", LinearLayout.class);
    llCustomerMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFunnel = Utils.findRequiredViewAsType(source, R.id.rv_funnel, "field 'rvFunnel'", RecyclerView.class);
    target.rvPullDown = Utils.findRequiredViewAsType(source, R.id.rv_pull_down, "field 'rvPullDown'", RecyclerView.class);
    // The pull-down container is clickable, while the list bound just above it has no listener
    // here.
    view = Utils.findRequiredView(source, R.id.ll_pull_down, "field 'llPullDown' and method 'onViewClicked'");
    target.llPullDown = Utils.castView(view, R.id.ll_pull_down, "field 'llPullDown'", LinearLayout.class);
    llPullDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAllocation = Utils.findRequiredViewAsType(source, R.id.rl_allocation, "field 'rlAllocation'", RelativeLayout.class);
    // Bound as a plain View with no cast, like appBarLine.
    target.vAllocation = Utils.findRequiredView(source, R.id.v_allocation, "field 'vAllocation'");
    // Final clickable view; after this line all fourteen stored views have listeners.
    view = Utils.findRequiredView(source, R.id.tv_more_analysis, "field 'tvMoreAnalysis' and method 'onViewClicked'");
    target.tvMoreAnalysis = Utils.castView(view, R.id.tv_more_analysis, "field 'tvMoreAnalysis'", TextView.class);
    tvMoreAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only: no listener is attached, so unbind only needs to null
    // them.
    target.chartCustomerLose = Utils.findRequiredViewAsType(source, R.id.chart_customer_lose, "field 'chartCustomerLose'", PieChart.class);
    target.tvCustomerLoseContent1 = Utils.findRequiredViewAsType(source, R.id.tv_customer_lose_content_1, "field 'tvCustomerLoseContent1'", TextView.class);
    target.tvCustomerLoseContent2 = Utils.findRequiredViewAsType(source, R.id.tv_customer_lose_content_2, "field 'tvCustomerLoseContent2'", TextView.class);
    target.rlCustomerLoseChartWrap = Utils.findRequiredViewAsType(source, R.id.rl_customer_lose_chart_wrap, "field 'rlCustomerLoseChartWrap'", RelativeLayout.class);
    target.rvCustomerLoseDesc = Utils.findRequiredViewAsType(source, R.id.rv_customer_lose_desc, "field 'rvCustomerLoseDesc'", RecyclerView.class);
    target.chartReceiveMoneyStatistics = Utils.findRequiredViewAsType(source, R.id.chart_receive_money_statistics, "field 'chartReceiveMoneyStatistics'", PieChart.class);
    // Bound as a CheckBox but given no click listener here, so any check-change handling must be
    // set up by the fragment.
    target.cbSource = Utils.findRequiredViewAsType(source, R.id.cb_source, "field 'cbSource'", CheckBox.class);
    target.rvCustomerConversionRate = Utils.findRequiredViewAsType(source, R.id.rv_customer_conversion_rate, "field 'rvCustomerConversionRate'", RecyclerView.class);
    // The resource id begins with layout_ while the field name begins with ll; the quoted
    // description uses the field name, so error messages refer to the fragment field.
    target.llNoDataCustomerLoseAnalysis = Utils.findRequiredViewAsType(source, R.id.layout_no_data_customer_lose_analysis, "field 'llNoDataCustomerLoseAnalysis'", LinearLayout.class);
    target.tvReceiveMoneyStatisticsContent1 = Utils.findRequiredViewAsType(source, R.id.tv_receive_money_statistics_content_1, "field 'tvReceiveMoneyStatisticsContent1'", TextView.class);
    target.tvReceiveMoneyStatisticsContent2 = Utils.findRequiredViewAsType(source, R.id.tv_receive_money_statistics_content_2, "field 'tvReceiveMoneyStatisticsContent2'", TextView.class);
    target.rlReceiveMoneyStatisticsWrap = Utils.findRequiredViewAsType(source, R.id.rl_receive_money_statistics_wrap, "field 'rlReceiveMoneyStatisticsWrap'", RelativeLayout.class);
    target.rvReceiveMoneyStatistics = Utils.findRequiredViewAsType(source, R.id.rv_receive_money_statistics, "field 'rvReceiveMoneyStatistics'", RecyclerView.class);
    target.llNoDataSaleFunnel = Utils.findRequiredViewAsType(source, R.id.layout_no_data_sale_funnel, "field 'llNoDataSaleFunnel'", LinearLayout.class);
    target.llNoDataReceiveMoneyStatistics = Utils.findRequiredViewAsType(source, R.id.layout_no_data_receive_money_statistics, "field 'llNoDataReceiveMoneyStatistics'", LinearLayout.class);
    target.llNoDataCustomerConversionRate = Utils.findRequiredViewAsType(source, R.id.layout_no_data_customer_conversion_rate, "field 'llNoDataCustomerConversionRate'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fragment keeps
   * references to destroyed views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the instance field can be cleared before the fragment fields are
    // reset.
    ResultBriefingFragment target = this.target;
    // A second call fails loudly instead of silently doing nothing, because this.target was set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call that throws midway still counts as unbound.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be garbage-collected while the
    // fragment lives on; code in the fragment that reads these fields after unbind will see null.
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
    target.tvPerson = null;
    target.rlPerson = null;
    target.rvExecution = null;
    target.tvWaitForAllocation = null;
    target.rvAllocation = null;
    target.tvSaleAmountTrendChart = null;
    target.crpSaleAmountChart = null;
    target.tvSaleAmountPercent = null;
    target.tvSaleAmountNum = null;
    target.rlSaleAmountChart = null;
    target.tvSaleAmountWeekSize = null;
    target.tvSaleAmountWeekAmount = null;
    target.llSaleAmountWeek = null;
    target.tvSaleAmountMonthSize = null;
    target.tvSaleAmountMonthAmount = null;
    target.llSaleAmountMonth = null;
    target.tvCustomerTrendChart = null;
    target.crpCustomer = null;
    target.tvCustomerPercent = null;
    target.tvCustomerNum = null;
    target.rlCustomerChart = null;
    target.tvCustomerToday = null;
    target.llCustomerToday = null;
    target.tvCustomerWeek = null;
    target.llCustomerWeek = null;
    target.tvCustomerMonth = null;
    target.llCustomerMonth = null;
    target.rvFunnel = null;
    target.rvPullDown = null;
    target.llPullDown = null;
    target.rlAllocation = null;
    target.vAllocation = null;
    target.tvMoreAnalysis = null;
    target.chartCustomerLose = null;
    target.tvCustomerLoseContent1 = null;
    target.tvCustomerLoseContent2 = null;
    target.rlCustomerLoseChartWrap = null;
    target.rvCustomerLoseDesc = null;
    target.chartReceiveMoneyStatistics = null;
    target.cbSource = null;
    target.rvCustomerConversionRate = null;
    target.llNoDataCustomerLoseAnalysis = null;
    target.tvReceiveMoneyStatisticsContent1 = null;
    target.tvReceiveMoneyStatisticsContent2 = null;
    target.rlReceiveMoneyStatisticsWrap = null;
    target.rvReceiveMoneyStatistics = null;
    target.llNoDataSaleFunnel = null;
    target.llNoDataReceiveMoneyStatistics = null;
    target.llNoDataCustomerConversionRate = null;

    // Each listener captured the fragment when it was created, so removing the listeners is what
    // breaks the reference from the views back to the fragment. This step relies on the stored
    // views, because the matching fragment fields were already nulled above.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    tvWaitForAllocationView.setOnClickListener(null);
    tvWaitForAllocationView = null;
    tvSaleAmountTrendChartView.setOnClickListener(null);
    tvSaleAmountTrendChartView = null;
    rlSaleAmountChartView.setOnClickListener(null);
    rlSaleAmountChartView = null;
    llSaleAmountWeekView.setOnClickListener(null);
    llSaleAmountWeekView = null;
    llSaleAmountMonthView.setOnClickListener(null);
    llSaleAmountMonthView = null;
    tvCustomerTrendChartView.setOnClickListener(null);
    tvCustomerTrendChartView = null;
    rlCustomerChartView.setOnClickListener(null);
    rlCustomerChartView = null;
    llCustomerTodayView.setOnClickListener(null);
    llCustomerTodayView = null;
    llCustomerWeekView.setOnClickListener(null);
    llCustomerWeekView = null;
    llCustomerMonthView.setOnClickListener(null);
    llCustomerMonthView = null;
    llPullDownView.setOnClickListener(null);
    llPullDownView = null;
    // Last stored view; every click field declared at the top is cleared by this point, so none of
    // them are left holding a view after unbind.
    tvMoreAnalysisView.setOnClickListener(null);
    tvMoreAnalysisView = null;
  }
}
