/*
 * Connects TaskTypeActivity's view fields to views found by id under a root view, using the Butter
 * Knife library. Only the top-left area gets a click listener, and it calls the activity's
 * onViewClicked. unbind reverses this: it clears every field and removes the listener, and it may
 * run only once per binding. Each lookup carries a description of the field so a missing view or
 * wrong type fails with a message naming it.
 */
package com.pelsafen.zbj.activity;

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

public class TaskTypeActivity_ViewBinding implements Unbinder {
  private TaskTypeActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is cleared.
   */
  private View rlTopLeftView;

  @UiThread
  public TaskTypeActivity_ViewBinding(TaskTypeActivity target) {  
    // Uses the window's decor view as the root, so any id in the activity's layout can be found;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTypeActivity_ViewBinding(final TaskTypeActivity target, View source) {  
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Found as a plain View so the same view can be cast for the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread handles its
    // next posted message, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.rvTaskType = Utils.findRequiredViewAsType(source, R.id.rv_task_type, "field 'rvTaskType'", RecyclerView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {  
    TaskTypeActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of silently
    // doing nothing.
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
    target.rvTaskType = null;
    target.llNoDataRoot = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;

    // Removing the listener drops the last link from the view to the activity held through the
    // anonymous class.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
  }
}
