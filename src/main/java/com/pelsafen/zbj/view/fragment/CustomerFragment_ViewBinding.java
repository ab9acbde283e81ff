/*
 * Binds the views of a CustomerFragment's layout onto that fragment's fields and sends clicks on
 * seven of them to its single onViewClicked(View) handler. The constructor runs on the UI thread
 * once the layout exists. It looks up each id under source, casts the view and stores it in
 * target, and for clickable views it also keeps the raw View in a private field. unbind() reverses
 * this: it clears the target's fields, then detaches the seven click listeners through those
 * private copies, and it may be called only once per binding.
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

public class CustomerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private CustomerFragment target;

  /**
   * Private copies of each clickable view, kept apart from the target's fields because unbind()
   * nulls those fields before it removes the listeners and would otherwise have nothing left to
   * detach them from.
   */
  private View rlTopLeftView;

  private View rlTopRightView;

  private View rlSearchView;

  private View rlFilterView;

  private View tvNoDataBtnView;

  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    // Every lookup is required: if source has no view with the id, or the view is of the wrong
    // class, ButterKnife throws with the quoted field text in the message. So a layout change that
    // drops or retypes one of these ids fails here, not later at first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    View view;
    // Clickable views are first found untyped, so the same View can be both cast into the
    // fragment's field and kept in rlTopLeftView for unbind().
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener passes on one click and drops any others until its re-enable, posted
    // to the main thread, has run. The flag is shared by all such listeners, so a quick second tap
    // on any bound view in that window is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so any per-button
        // behaviour has to be chosen inside onViewClicked from p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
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
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // appBarLine is taken as a plain View with no cast, so any view class under that id is
    // accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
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
    target.rvLeftCondition = Utils.findRequiredViewAsType(source, R.id.rv_left_condition, "field 'rvLeftCondition'", RecyclerView.class);
    // rvContent must be the LRecyclerView class or a subclass; a plain RecyclerView under
    // rv_content would fail the type check.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", LRecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onViewClicked'");
    target.tvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    tvNoDataBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.rvFilterLeft = Utils.findRequiredViewAsType(source, R.id.rv_filter_left, "field 'rvFilterLeft'", RecyclerView.class);
    target.rvFilterRight = Utils.findRequiredViewAsType(source, R.id.rv_filter_right, "field 'rvFilterRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCancelSure = Utils.findRequiredViewAsType(source, R.id.ll_cancel_sure, "field 'llCancelSure'", LinearLayout.class);
    target.rlRootFilter = Utils.findRequiredViewAsType(source, R.id.rl_root_filter, "field 'rlRootFilter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else. A second
    // unbind() therefore finds null and throws IllegalStateException instead of running twice on a
    // released binding.
    CustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without holding
    // those views. After this, the fragment's view fields must not be used until a new binding is
    // made.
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
    target.tvSearch = null;
    target.rlSearch = null;
    target.tvFilter = null;
    target.rlFilter = null;
    target.llTab = null;
    target.rvLeftCondition = null;
    target.rvContent = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;
    target.rvFilterLeft = null;
    target.rvFilterRight = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llCancelSure = null;
    target.rlRootFilter = null;

    // Removing each listener breaks the link from a view back to the anonymous listener, which
    // holds target. Each private field is then nulled, so this binding holds no views either.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    tvNoDataBtnView.setOnClickListener(null);
    tvNoDataBtnView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
