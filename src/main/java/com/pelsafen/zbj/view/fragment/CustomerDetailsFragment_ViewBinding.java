/*
 * Looks up each view of a CustomerDetailsFragment layout by resource id, stores it in the
 * fragment's fields, and wires three header containers so that a click on any of them calls the
 * fragment's onViewClicked. The constructor does every lookup and sets every listener at once, on
 * the main thread. Unbind reverses this: it nulls the fragment's view fields and detaches the
 * listeners. The binding holds the fragment in target and keeps the clickable views in its own
 * fields, so unbind can still reach those views after the fragment's fields are cleared. The
 * required order is to construct once and unbind at most once.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of CustomerDetailsFragment by id and clears them on unbind.
 */
public class CustomerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private CustomerDetailsFragment target;

  /**
   * Kept apart from the fragment's fields so that unbind can detach the listener from this exact
   * view.
   */
  private View rlTopRightSecondaryView;
  private View rlTopLeftView;
  private View rlTopRightView;

  /**
   * Runs on the main thread. If source lacks any required id, or that id holds a view of another
   * class, the lookup fails with an exception whose message names the field.
   */
  @UiThread
  public CustomerDetailsFragment_ViewBinding(final CustomerDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first, so that one reference can be cast into the field and also get a
    // listener; the description names the method too, so an error message mentions both.
    view = Utils.findRequiredView(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary' and method 'onViewClicked'");
    target.rlTopRightSecondary = Utils.castView(view, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    rlTopRightSecondaryView = view;
    // Clicks pass through a debouncing listener, which drops a click that arrives before it has
    // re-enabled itself on the main thread, so taps that close together call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three containers share this one handler; it receives the clicked view, so it must
        // tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
  }

  /**
   * Subclasses that override this must call through; calling it a second time throws
   * IllegalStateException instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the next call stops at the null check above.
    this.target = null;

    target.tvName = null;
    target.tvLevel = null;
    target.tvStage = null;
    target.tvDesc = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTopRightSecondary = null;
    target.tvTopLeft = null;
    target.rlTopLeft = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.appBarLine = null;
    target.rlAppBarContent = null;
    target.rlAppBar = null;
    target.tabs = null;
    target.viewpager = null;
    target.ivTopRightSecondary = null;
    target.ivTopRight = null;
    target.tvNoNetwork = null;

    // Listeners are removed through the saved views, not the fragment's fields, which were nulled
    // just above; removing them stops clicks after unbind from reaching the fragment.
    rlTopRightSecondaryView.setOnClickListener(null);
    rlTopRightSecondaryView = null;
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
  }
}
