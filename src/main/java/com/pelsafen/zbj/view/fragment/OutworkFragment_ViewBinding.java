/*
 * Connects an OutworkFragment to the views of an already inflated layout. The constructor looks up
 * each view under source by its resource id and stores it in the matching field of the fragment.
 * It also attaches click handlers to four views, and every handler forwards to the fragment's
 * single onViewClicked method. unbind later nulls those fragment fields and detaches the four
 * listeners; it works only once, and a second call throws.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pelsafen.zbj.R;

public class OutworkFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; unbind sets it to null, and that null is
   * the sign that the bindings are cleared.
   */
  private OutworkFragment target;

  /**
   * The four clickable views are kept here as well as in the fragment. unbind nulls the fragment's
   * fields first, so these copies are the only way it can still reach the views to remove their
   * listeners.
   */
  private View rlTopLeftView;
  private View rlPersonView;
  private View rlFilterView;
  private View tvClockInView;

  @UiThread
  public OutworkFragment_ViewBinding(final OutworkFragment target, View source) {
    this.target = target;

    // The required lookups in Butter Knife throw if no view with this id exists under source or if
    // the view has the wrong type. The quoted text only names the field in that error, so a layout
    // change that drops an id fails here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    View view;
    // Clickable views are looked up once as a plain View. That one reference is cast for the
    // fragment field, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener from Butter Knife drops rapid repeat clicks. This keeps a double tap
    // from calling onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four handlers pass the clicked view to the same fragment method. That method has to
        // tell the views apart itself, for example by id.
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
    // appBarLine is bound as a plain View with no cast, so any view type under that id is
    // accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // rvContent is an LRecyclerView from the jdsjlzx library, while rvFilter and rvPerson below
    // are ordinary support-library RecyclerViews. A layout change must keep each of these types.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", LRecyclerView.class);
    // tvClockIn is the only clickable TextView. The other three clickable views are
    // RelativeLayouts.
    view = Utils.findRequiredView(source, R.id.tv_clock_in, "field 'tvClockIn' and method 'onViewClicked'");
    target.tvClockIn = Utils.castView(view, R.id.tv_clock_in, "field 'tvClockIn'", TextView.class);
    tvClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.rlRootFilter = Utils.findRequiredViewAsType(source, R.id.rl_root_filter, "field 'rlRootFilter'", RelativeLayout.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    target.rlPersonCondition = Utils.findRequiredViewAsType(source, R.id.rl_person_condition, "field 'rlPersonCondition'", RelativeLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutworkFragment target = this.target;
    // A second unbind, or an unbind after a failed clear, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field work, so this object no longer holds the fragment
    // even though the local copy is still used below.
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
    target.tvPersonName = null;
    target.rlPerson = null;
    target.tvFilter = null;
    target.rlFilter = null;
    target.llTab = null;
    target.rvContent = null;
    target.tvClockIn = null;
    target.rvFilter = null;
    target.rlRootFilter = null;
    target.rvPerson = null;
    target.rlPersonCondition = null;
    target.tvTotalNum = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;

    // Removing each listener drops the anonymous handler, which holds a reference to the fragment,
    // so the views no longer keep the fragment reachable. These four references must be non-null
    // here, which they are only after a completed constructor.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    tvClockInView.setOnClickListener(null);
    tvClockInView = null;
  }
}
