/*
 * Binds the views of an inflated report layout onto a ReportBusinessFragment's fields and sends
 * taps on ten containers to the fragment's single onViewClicked method. The constructor looks up
 * each id under the given root and casts it to the field's type. For each clickable container it
 * also installs a debounced listener and keeps the container in a private field. unbind undoes
 * both steps: it nulls the fragment's fields, then detaches the listeners through those kept
 * references. Construct once after the layout exists and unbind once when it is torn down, because
 * a second unbind throws.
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

public class ReportBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. unbind sets this to null, and that null marks the binding as
   * finished, so a repeated unbind fails fast instead of touching released views.
   */
  private ReportBusinessFragment target;

  /**
   * The ten fields below hold the same container views as the fragment's rlTopLeft, rlTime and the
   * rest. They are kept here because unbind nulls the fragment's copies before it removes the
   * listeners.
   */
  private View rlTopLeftView;
  private View rlTimeView;
  private View rlPersonView;
  private View rlConditionView;
  private View llWinView;
  private View llLoseView;
  private View llInvalidView;
  private View llNewView;
  private View llUnderwayView;
  private View llPauseView;

  /**
   * Lookups run in order, so a missing id stops construction with an exception whose message uses
   * the quoted description, such as field 'ivBack'. A view of another class under an id makes the
   * cast fail the same way. Either way, fields assigned before the failure stay set on the
   * fragment.
   */
  @UiThread
  public ReportBusinessFragment_ViewBinding(final ReportBusinessFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Clickable containers are found as a plain View first, so one reference can be cast into the
    // typed fragment field and also saved in rlTopLeftView. The description names both the field
    // and the handler, so a failed lookup reports both uses.
    View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
        // The debouncing listener drops a tap that arrives before the re-enable posted by an
        // earlier tap has run on the main thread. A quick double tap therefore calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable container in this class calls the same handler. The passed view p0 is
        // the only thing that tells the fragment which container was tapped.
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
    // The time selector binds its TextView without a listener and its RelativeLayout wrapper with
    // one. The person selector below repeats the same pair.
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
    // The summary TextViews and the year, month and person lists are bound without listeners, so
    // this class only supplies references to them.
    target.tvCustomerLevelAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_customer_level_analysis, "field 'tvCustomerLevelAnalysis'", TextView.class);
    target.tvPotentialCustomerSum = Utils.findRequiredViewAsType(source, R.id.tv_potential_customer_sum, "field 'tvPotentialCustomerSum'", TextView.class);
    target.tvIntentionCustomerSum = Utils.findRequiredViewAsType(source, R.id.tv_intention_customer_sum, "field 'tvIntentionCustomerSum'", TextView.class);
    target.tvWinCustomerSum = Utils.findRequiredViewAsType(source, R.id.tv_win_customer_sum, "field 'tvWinCustomerSum'", TextView.class);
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
    target.rvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvChart'", RecyclerView.class);
    target.rlFunnel = Utils.findRequiredViewAsType(source, R.id.rl_funnel, "field 'rlFunnel'", RelativeLayout.class);
    // Six status rows follow: win, lose, invalid, new, underway and pause. Each binds a TextView
    // and then a clickable LinearLayout. Adding a row needs a matching View field above and
    // matching clearing lines in unbind.
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tvWin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_win, "field 'llWin' and method 'onViewClicked'");
    target.llWin = Utils.castView(view, R.id.ll_win, "field 'llWin'", LinearLayout.class);
    llWinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLose = Utils.findRequiredViewAsType(source, R.id.tv_lose, "field 'tvLose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lose, "field 'llLose' and method 'onViewClicked'");
    target.llLose = Utils.castView(view, R.id.ll_lose, "field 'llLose'", LinearLayout.class);
    llLoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invalid, "field 'llInvalid' and method 'onViewClicked'");
    target.llInvalid = Utils.castView(view, R.id.ll_invalid, "field 'llInvalid'", LinearLayout.class);
    llInvalidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
    target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    llNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnderway = Utils.findRequiredViewAsType(source, R.id.tv_underway, "field 'tvUnderway'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_underway, "field 'llUnderway' and method 'onViewClicked'");
    target.llUnderway = Utils.castView(view, R.id.ll_underway, "field 'llUnderway'", LinearLayout.class);
    llUnderwayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pause, "field 'llPause' and method 'onViewClicked'");
    target.llPause = Utils.castView(view, R.id.ll_pause, "field 'llPause'", LinearLayout.class);
    llPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Having no listener, the secondary top-right icon and its container need no saved reference.
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    // appBarLine uses the untyped lookup, so any View class under app_bar_line is accepted and no
    // cast can fail.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
  }

  /**
   * Copies target to a local and nulls the field before clearing anything. A second call then hits
   * the null check and throws the quoted message. Overrides must call this method, as CallSuper
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view the constructor assigned. Fragment code that reads these fields after
    // unbind sees null rather than views of a discarded layout.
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
    target.tvCustomerLevelAnalysis = null;
    target.tvPotentialCustomerSum = null;
    target.tvIntentionCustomerSum = null;
    target.tvWinCustomerSum = null;
    target.rvYear = null;
    target.rvMonth = null;
    target.llTime = null;
    target.rvPerson = null;
    target.rlCondition = null;
    target.rvChart = null;
    target.rlFunnel = null;
    target.tvWin = null;
    target.llWin = null;
    target.tvLose = null;
    target.llLose = null;
    target.tvInvalid = null;
    target.llInvalid = null;
    target.tvNew = null;
    target.llNew = null;
    target.tvUnderway = null;
    target.llUnderway = null;
    target.tvPause = null;
    target.llPause = null;
    target.ivTopRightSecondary = null;
    target.rlTopRightSecondary = null;
    target.appBarLine = null;

    // Listeners are cleared through the saved references because the fragment fields are already
    // null. Each anonymous listener holds the final target, so leaving it attached would keep the
    // fragment reachable from the detached views.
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
    llLoseView.setOnClickListener(null);
    llLoseView = null;
    llInvalidView.setOnClickListener(null);
    llInvalidView = null;
    llNewView.setOnClickListener(null);
    llNewView = null;
    llUnderwayView.setOnClickListener(null);
    llUnderwayView = null;
    llPauseView.setOnClickListener(null);
    llPauseView = null;
  }
}
