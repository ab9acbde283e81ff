/*
 * Wires a BusinessStageFragment to the views inside its inflated layout and later undoes that
 * wiring. The constructor looks up each view by id, checks its type and stores it on the fragment.
 * For the three clickable containers it also keeps its own reference and attaches a listener that
 * forwards to the fragment's onViewClicked. unbind must run at most once after construction: it
 * nulls the fragment's view fields, detaches the three listeners and drops its own references.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class BusinessStageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BusinessStageFragment target;

  /**
   * Kept so unbind can remove the listener from the top-left container; the other two View fields
   * do the same for their containers.
   */
  private View rlTopLeftView;

  private View rlTopRightView;

  private View rlLoseOrderView;

  @UiThread
  public BusinessStageFragment_ViewBinding(final BusinessStageFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The description names both the field and the click method, so if the id is absent from the
    // layout, the error names every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    // castView checks the already-found view against RelativeLayout instead of looking it up a
    // second time.
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // All three containers call the same onViewClicked, so the fragment has to tell them apart by
    // view id.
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
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.rvChanceStage = Utils.findRequiredViewAsType(source, R.id.rv_chance_stage, "field 'rvChanceStage'", RecyclerView.class);
    target.tvLoseOrder = Utils.findRequiredViewAsType(source, R.id.tv_lose_order, "field 'tvLoseOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lose_order, "field 'rlLoseOrder' and method 'onViewClicked'");
    target.rlLoseOrder = Utils.castView(view, R.id.rl_lose_order, "field 'rlLoseOrder'", RelativeLayout.class);
    rlLoseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BusinessStageFragment target = this.target;
    // A repeated unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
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
    target.rvChanceStage = null;
    target.tvLoseOrder = null;
    target.rlLoseOrder = null;

    // Each listener holds the fragment, so it is removed from the view itself and not only from
    // this object.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    rlLoseOrderView.setOnClickListener(null);
    rlLoseOrderView = null;
  }
}
