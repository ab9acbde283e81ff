/*
 * Fills the fragment's view fields from the inflated layout passed as source and wires debounced
 * clicks on three views (top-left, top-right and cancel) to the fragment's one onViewClicked(View)
 * handler. Every lookup checks both that the id is present and that the view has the declared
 * type, so a missing or retyped view stops binding with an IllegalStateException. The three
 * clickable views are also held here so that unbind, after nulling the fragment's fields, can
 * strip their listeners. unbind may run only once per instance.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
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

/**
 * Binds the views and clicks of SharerFragment by id and clears them on unbind.
 */
public class SharerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its being null marks that the bindings are already gone.
   */
  private SharerFragment target;

  /**
   * These three are the only views that get a listener here, and unbind detaches exactly these
   * three.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View tvCancelView;

  @UiThread
  public SharerFragment_ViewBinding(final SharerFragment target, View source) {
    this.target = target;

    View view;
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    // Found once as a plain View and then cast, so the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The anonymous listener holds target, so it keeps the fragment reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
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
    // The field name differs from the id. It is the lookup of rl_app_bar_content that fills
    // appBarTopLayout.
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    // The type check is against the support-library SearchView, so a framework SearchView with
    // this id would fail binding.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    // Bound as a field only. No click listener is attached to it here.
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharerFragment target = this.target;
    // A second call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAppBar = null;
    target.rlTopLeft = null;
    target.ivBack = null;
    target.tvTopLeft = null;
    target.tvTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
    target.appBarTopLayout = null;
    target.searchView = null;
    target.tvCancel = null;
    target.tvTotalNum = null;
    target.recyclerView = null;
    target.llContent = null;
    target.tvNoNetwork = null;
    target.llNoDataRoot = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llSearch = null;

    // The fields above are already nulled, but these saved references still reach the views, so
    // their listeners can be removed.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
