/*
 * Connects a LoseBusinessFragment to the views inside its inflated layout and routes clicks on
 * three rows back to the fragment. The constructor finds each required view by id, stores it in
 * the matching fragment field, and gives the three clickable rows a debounced listener that calls
 * target.onViewClicked with the clicked view. unbind reverses this: it nulls every fragment field,
 * detaches the listeners and drops its own references. Call it once, after the constructor, when
 * the fragment's view is torn down.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class LoseBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the "still bound" flag: unbind sets it to null, so a second unbind finds null
   * and throws.
   */
  private LoseBusinessFragment target;

  /**
   * The three clickable rows are kept here only so unbind can remove their listeners, since the
   * fragment's own fields are nulled first.
   */
  private View viewRlTopLeft;

  private View viewRlTopRight;

  private View viewRlPlanStarTime;

  @UiThread
  public LoseBusinessFragment_ViewBinding(final LoseBusinessFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The row is fetched once as a plain View, cast for the fragment field, and kept as the same
    // instance for later listener removal.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    viewRlTopLeft = view;
    // All three rows forward to one handler, so target.onViewClicked must branch on the clicked
    // view's id; rapid repeated clicks are filtered before reaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    viewRlTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvReasonNote = Utils.findRequiredViewAsType(source, R.id.tv_reason_note, "field 'tvReasonNote'", TextView.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    target.etOtherCause = Utils.findRequiredViewAsType(source, R.id.et_other_cause, "field 'etOtherCause'", EditText.class);
    target.tvPlanStarTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_star_time, "field 'tvPlanStarTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_plan_star_time, "field 'rlPlanStarTime' and method 'onViewClicked'");
    target.rlPlanStarTime = Utils.castView(view, R.id.rl_plan_star_time, "field 'rlPlanStarTime'", RelativeLayout.class);
    viewRlPlanStarTime = view;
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
    LoseBusinessFragment target = this.target;
    // Reading and nulling this.target before touching any field makes a repeated unbind fail fast
    // instead of writing into a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvReasonNote = null;
    target.rvReason = null;
    target.etOtherCause = null;
    target.tvPlanStarTime = null;
    target.rlPlanStarTime = null;

    // Each anonymous listener captures target, so clearing them keeps the fragment from being held
    // alive by views that may outlive it.
    viewRlTopLeft.setOnClickListener(null);
    viewRlTopLeft = null;
    viewRlTopRight.setOnClickListener(null);
    viewRlTopRight = null;
    viewRlPlanStarTime.setOnClickListener(null);
    viewRlPlanStarTime = null;
  }
}
