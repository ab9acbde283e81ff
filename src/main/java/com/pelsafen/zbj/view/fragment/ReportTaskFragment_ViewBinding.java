/*
 * Connects the views of a ReportTaskFragment's layout to that fragment's fields and sends clicks
 * on four containers to its onViewClicked method. The constructor looks up each view by resource
 * id inside the given source view and stores it on the target. It also keeps its own reference to
 * each clickable container. unbind later clears those fields and detaches the listeners. The
 * constructor must run first, and unbind works only once per instance: a second call finds the
 * target already cleared and throws.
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

public class ReportTaskFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it back to null, which is
   * how a repeated unbind is detected.
   */
  private ReportTaskFragment target;

  /**
   * The binding's own references to the four clickable containers, kept apart from the fragment's
   * fields so unbind can still remove their listeners after it has nulled those fields.
   */
  private View rlTopLeftView;
  private View rlTimeView;
  private View rlPersonView;
  private View rlConditionView;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException if the id is absent from
   * source or the view has a different type, and the description string names the field in that
   * error. A layout missing any of these ids therefore fails here instead of leaving a null field.
   */
  @UiThread
  public ReportTaskFragment_ViewBinding(final ReportTaskFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // A clickable container is first found as a plain View so that one object can be cast for the
    // field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener shares one enabled flag across all its instances, so a tap on any
    // debounced view is dropped until the re-enable message posted by the previous tap has run. A
    // fast double tap thus calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four containers call the same handler, and the view passed in is the only thing that
        // tells them apart.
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
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.rvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvChart'", RecyclerView.class);
    target.rvYear = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'rvYear'", RecyclerView.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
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
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    // No type is requested for this lookup, so the field receives a plain View.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
  }

  /**
   * Reads and clears target before anything else, so a second call throws at once without touching
   * any view. Subclasses that override this must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment release its view hierarchy while the fragment
    // object itself stays alive.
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
    target.tvTime = null;
    target.rlTime = null;
    target.tvPerson = null;
    target.rlPerson = null;
    target.rvStatus = null;
    target.rvChart = null;
    target.rvYear = null;
    target.rvMonth = null;
    target.llTime = null;
    target.rvPerson = null;
    target.rlCondition = null;
    target.tvNoData = null;
    target.ivTopRightSecondary = null;
    target.rlTopRightSecondary = null;
    target.appBarLine = null;

    // Each anonymous listener holds the fragment, so removing the listeners cuts the link from the
    // views back to it. The saved references are used here because the matching target fields were
    // nulled above.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    rlConditionView.setOnClickListener(null);
    rlConditionView = null;
  }
}
