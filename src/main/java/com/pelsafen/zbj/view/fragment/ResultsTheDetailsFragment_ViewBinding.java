/*
 * Binds the thirty-three view fields of ResultsTheDetailsFragment from the inflated layout,
 * casting each one to its declared class. Seven clickable views all forward to the single
 * onViewClicked, which must tell them apart by view id. unbind nulls every field, detaches the
 * seven listeners and throws if called twice.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of ResultsTheDetailsFragment by id and clears them on unbind.
 */
public class ResultsTheDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Not null between construction and unbind, and unbind uses it to detect a repeat call.
   */
  private ResultsTheDetailsFragment target;

  /**
   * One saved reference per view that has a click handler. These are needed because the fragment's
   * fields are nulled before the listeners are removed.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View rlLeftView;
  private View rlRightView;
  private View rlMiddleView;
  private View tvCustomerOrSaleView;
  private View rlConditionView;

  @UiThread
  public ResultsTheDetailsFragment_ViewBinding(final ResultsTheDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent or the view's class
    // does not match, so all these ids must exist in the layout with compatible view classes.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // In the top bar, the left and right areas are clickable. The text and image views inside them
    // (tvTopLeft, ivBack, tvTopRight, ivTopRight) are bound without handlers.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // A burst of taps reaches onViewClicked once, because the debouncing listener drops clicks
    // until its posted reset runs.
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
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // rlLeft, rlMiddle and rlRight are clickable containers, while tvLeft, tvMiddle and tvRight
    // are bound as plain text views without handlers.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The year and month lists are bound as support RecyclerViews. This binding gives none of them
    // an adapter or a click handler.
    target.rvYear = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'rvYear'", RecyclerView.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    // rlTopRightSecondary gets no click listener, unlike rlTopRight, so taps on it do not reach
    // onViewClicked through this binding.
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_middle, "field 'rlMiddle' and method 'onViewClicked'");
    target.rlMiddle = Utils.castView(view, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
    rlMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
    // appBarLine is taken as a plain View with no cast.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The person-finish-rate block is bound here: its container, radio button and list.
    // rbPersonFinishRate gets no listener here.
    target.llPersonFinishRate = Utils.findRequiredViewAsType(source, R.id.ll_person_finish_rate, "field 'llPersonFinishRate'", LinearLayout.class);
    target.rbPersonFinishRate = Utils.findRequiredViewAsType(source, R.id.rb_person_finish_rate, "field 'rbPersonFinishRate'", RadioButton.class);
    target.rvPersonFinishRate = Utils.findRequiredViewAsType(source, R.id.rv_person_finish_rate, "field 'rvPersonFinishRate'", RecyclerView.class);
    target.rvChartYear = Utils.findRequiredViewAsType(source, R.id.rv_chart_year, "field 'rvChartYear'", RecyclerView.class);
    target.llTrendChartYear = Utils.findRequiredViewAsType(source, R.id.ll_trend_chart_year, "field 'llTrendChartYear'", LinearLayout.class);
    // tvCustomerOrSale is a TextView that also takes clicks, which onViewClicked handles the same
    // way as the layout containers.
    view = Utils.findRequiredView(source, R.id.tv_customer_or_sale, "field 'tvCustomerOrSale' and method 'onViewClicked'");
    target.tvCustomerOrSale = Utils.castView(view, R.id.tv_customer_or_sale, "field 'tvCustomerOrSale'", TextView.class);
    tvCustomerOrSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // rlCondition is the last clickable view, and the lookups after it bind views without
    // handlers.
    view = Utils.findRequiredView(source, R.id.rl_condition, "field 'rlCondition' and method 'onViewClicked'");
    target.rlCondition = Utils.castView(view, R.id.rl_condition, "field 'rlCondition'", RelativeLayout.class);
    rlConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // rlAppBar and rlAppBarContent are bound last. A missing id anywhere above stops the
    // constructor with an exception before later fields are set.
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsTheDetailsFragment target = this.target;
    // A second unbind throws. target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-three fields are set to null, so the fragment holds no views after its view
    // hierarchy is gone. Any later dereference of these fields throws NullPointerException.
    target.tvLeft = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.tvTopLeft = null;
    target.tvTopRight = null;
    target.rlTopLeft = null;
    target.rlTopRight = null;
    target.ivBack = null;
    target.ivTopRight = null;
    target.rlLeft = null;
    target.rlRight = null;
    target.rvYear = null;
    target.rvMonth = null;
    target.tvListTitle = null;
    target.ivTopRightSecondary = null;
    target.rlTopRightSecondary = null;
    target.tvMiddle = null;
    target.rlMiddle = null;
    target.rvDepartment = null;
    target.appBarLine = null;
    target.llList = null;
    target.rvList = null;
    target.llPersonFinishRate = null;
    target.rbPersonFinishRate = null;
    target.rvPersonFinishRate = null;
    target.rvChartYear = null;
    target.llTrendChartYear = null;
    target.tvCustomerOrSale = null;
    target.llTime = null;
    target.rlCondition = null;
    target.tvNoNetwork = null;
    target.rlAppBarContent = null;
    target.rlAppBar = null;

    // Listeners are removed through the saved references, since the fragment fields above are
    // already null.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlMiddleView.setOnClickListener(null);
    rlMiddleView = null;
    tvCustomerOrSaleView.setOnClickListener(null);
    tvCustomerOrSaleView = null;
    rlConditionView.setOnClickListener(null);
    rlConditionView = null;
  }
}
