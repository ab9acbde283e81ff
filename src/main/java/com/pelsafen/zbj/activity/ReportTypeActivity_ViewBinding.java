/*
 * Finds the back icon, title and my-daily text of ReportTypeActivity. It routes clicks from five
 * views to the one onViewClicked: my daily, the top-left area and the three report entries, so
 * that handler has to branch on the view id. Views that only take clicks are not stored on the
 * activity; this binding keeps them itself so unbind can remove their listeners. After unbind the
 * binding is spent, and calling unbind again throws.
 */
package com.pelsafen.zbj.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of ReportTypeActivity by id and clears them on unbind.
 */
public class ReportTypeActivity_ViewBinding implements Unbinder {
  private ReportTypeActivity target;

  /**
   * One reference per clickable view, all needed by unbind to detach the listeners.
   */
  private View tvMyDailyView;
  private View rlTopLeftView;
  private View tvReportCustomerView;
  private View tvReportBusinessView;
  private View tvReportTaskView;

  @UiThread
  public ReportTypeActivity_ViewBinding(ReportTypeActivity target) {
    // Searches the decor view, which only holds these ids after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportTypeActivity_ViewBinding(final ReportTypeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_my_daily is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_my_daily, "field 'tvMyDaily' and method 'onViewClicked'");
    target.tvMyDaily = Utils.castView(view, R.id.tv_my_daily, "field 'tvMyDaily'", TextView.class);
    tvMyDailyView = view;
    // Debounced: a click arriving right after another is dropped, so a double tap opens one report
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here. The activity has no field for this view, so the id just has to
    // exist in the layout; the same holds for the three report entries below.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "method 'onViewClicked'");
    rlTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_customer, "method 'onViewClicked'");
    tvReportCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_business, "method 'onViewClicked'");
    tvReportBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_task, "method 'onViewClicked'");
    tvReportTaskView = view;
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
    ReportTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only three activity fields exist; the other four clickable views were never written to the
    // activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMyDaily = null;

    // Detaching the listeners releases the anonymous classes that call back into the activity.
    tvMyDailyView.setOnClickListener(null);
    tvMyDailyView = null;
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    tvReportCustomerView.setOnClickListener(null);
    tvReportCustomerView = null;
    tvReportBusinessView.setOnClickListener(null);
    tvReportBusinessView = null;
    tvReportTaskView.setOnClickListener(null);
    tvReportTaskView = null;
  }
}
