/*
 * Attaches HomePageFragment's layout views to the fragment's fields and routes clicks on three
 * containers to the fragment's onViewClicked. The constructor looks up every view under the given
 * root view, casts it to the field's type and stores it on the target. For the title bar, the
 * result-briefing block and the pull-down row it also keeps the found view locally, so unbind can
 * detach their listeners later. The constructor must run first, and unbind may then run only once:
 * it clears the target's fields and the listeners, and a second call throws.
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

import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.pelsafen.zbj.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind tells that the
   * bindings were already released.
   */
  private HomePageFragment target;

  /**
   * Kept only so unbind can remove the click listener from the title bar after the target's own
   * field has been nulled.
   */
  private View viewRlTitle;

  private View viewRlResultBriefing;

  private View viewLlPullDown;

  /**
   * Runs on the UI thread once the fragment's view is inflated; a missing or mistyped id throws at
   * once rather than leaving a null field.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is not found in the
    // layout or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found first as plain Views, so the same instance can be cast for the
    // field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    viewRlTitle = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable containers call the same handler; the fragment has to tell them
        // apart by the id of the passed view.
        target.onViewClicked(p0);
      }
    });
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.rvFunctionMenu = Utils.findRequiredViewAsType(source, R.id.rv_function_menu, "field 'rvFunctionMenu'", RecyclerView.class);
    target.tvResultBriefing = Utils.findRequiredViewAsType(source, R.id.tv_result_briefing, "field 'tvResultBriefing'", TextView.class);
    target.crpAmount = Utils.findRequiredViewAsType(source, R.id.crp_amount, "field 'crpAmount'", ColorfulRingProgressView.class);
    target.crpNewCustomer = Utils.findRequiredViewAsType(source, R.id.crp_new_customer, "field 'crpNewCustomer'", ColorfulRingProgressView.class);
    target.rlChart = Utils.findRequiredViewAsType(source, R.id.rl_chart, "field 'rlChart'", RelativeLayout.class);
    target.tvNewCustomer = Utils.findRequiredViewAsType(source, R.id.tv_new_customer, "field 'tvNewCustomer'", TextView.class);
    target.tvNewCustomerTip = Utils.findRequiredViewAsType(source, R.id.tv_new_customer_tip, "field 'tvNewCustomerTip'", TextView.class);
    target.tvWinCustomer = Utils.findRequiredViewAsType(source, R.id.tv_win_customer, "field 'tvWinCustomer'", TextView.class);
    target.tvWinCustomerTip = Utils.findRequiredViewAsType(source, R.id.tv_win_customer_tip, "field 'tvWinCustomerTip'", TextView.class);
    target.tvLoseCustomer = Utils.findRequiredViewAsType(source, R.id.tv_lose_customer, "field 'tvLoseCustomer'", TextView.class);
    target.tvLoseCustomerTip = Utils.findRequiredViewAsType(source, R.id.tv_lose_customer_tip, "field 'tvLoseCustomerTip'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'tvAmountTip'", TextView.class);
    // The second clickable container follows the same find, cast, keep and listen pattern as the
    // title bar.
    view = Utils.findRequiredView(source, R.id.rl_result_briefing, "field 'rlResultBriefing' and method 'onViewClicked'");
    target.rlResultBriefing = Utils.castView(view, R.id.rl_result_briefing, "field 'rlResultBriefing'", RelativeLayout.class);
    viewRlResultBriefing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPullDown = Utils.findRequiredViewAsType(source, R.id.rv_pull_down, "field 'rvPullDown'", RecyclerView.class);
    // The third and last clickable container, bound the same way.
    view = Utils.findRequiredView(source, R.id.ll_pull_down, "field 'llPullDown' and method 'onViewClicked'");
    target.llPullDown = Utils.castView(view, R.id.ll_pull_down, "field 'llPullDown'", LinearLayout.class);
    viewLlPullDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference to the fragment's views; the fragment is expected to call this when
   * its view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind, or one after a failed bind, throws instead of running on silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a later call hits the exception above.
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvNoNetwork = null;
    target.ivBanner = null;
    target.rvFunctionMenu = null;
    target.tvResultBriefing = null;
    target.crpAmount = null;
    target.crpNewCustomer = null;
    target.rlChart = null;
    target.tvNewCustomer = null;
    target.tvNewCustomerTip = null;
    target.tvWinCustomer = null;
    target.tvWinCustomerTip = null;
    target.tvLoseCustomer = null;
    target.tvLoseCustomerTip = null;
    target.tvAmount = null;
    target.tvAmountTip = null;
    target.rlResultBriefing = null;
    target.rvPullDown = null;
    target.llPullDown = null;

    // Listeners are removed from the kept views, because the target's fields are already null at
    // this point.
    viewRlTitle.setOnClickListener(null);
    viewRlTitle = null;
    viewRlResultBriefing.setOnClickListener(null);
    viewRlResultBriefing = null;
    viewLlPullDown.setOnClickListener(null);
    viewLlPullDown = null;
  }
}
