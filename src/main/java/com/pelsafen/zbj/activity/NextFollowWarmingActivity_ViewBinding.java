/*
 * Copies the views of a NextFollowWarmingActivity layout into the activity's fields, wires one
 * click handler, and undoes both on unbind. The one-argument constructor delegates to the
 * two-argument one with the window's decor view as the search root. Each lookup is required, so a
 * missing id or a view of the wrong class throws while binding instead of leaving a null field.
 * The click-handling view is also kept in this object, because unbind must detach its listener
 * after the activity's fields are cleared. unbind works once; a second call throws.
 */
package com.pelsafen.zbj.activity;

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

public class NextFollowWarmingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private NextFollowWarmingActivity target;

  /**
   * Same view as target.rlTopLeft, held separately so unbind can still remove its listener after
   * the activity field is nulled.
   */
  private View rlTopLeftView;

  @UiThread
  public NextFollowWarmingActivity_ViewBinding(NextFollowWarmingActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NextFollowWarmingActivity_ViewBinding(final NextFollowWarmingActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Fetched once as a plain View so one reference serves both the cast into rlTopLeft and the
    // listener; the description names both uses so a lookup failure message covers each.
    View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so
    // onViewClicked runs once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NextFollowWarmingActivity target = this.target;
    // Guards against double unbinding: the first call nulls this.target, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object reads as unbound even if a later step throws.
    this.target = null;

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
    target.rvContent = null;

    // Removing the listener breaks the link from the view back to the activity held by the
    // anonymous listener class.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
  }
}
