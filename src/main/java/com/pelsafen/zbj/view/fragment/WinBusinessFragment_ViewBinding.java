/*
 * Connects WinBusinessFragment's layout views to the fragment's fields and sends clicks on three
 * views to its searchOrderClick handler. The constructor looks up each view by id inside the
 * source view; a missing view or one of the wrong type throws at once. It keeps references to the
 * three clickable views so that unbind can detach their listeners later. Create it once per
 * inflated layout and call unbind exactly once, when the views are torn down.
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

public class WinBusinessFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private WinBusinessFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131558691;

  private View view2131558773;

  private View view2131558697;

  /**
   * Every lookup below throws if its id is absent or the view is of the wrong type, so the layout
   * must contain all these views before binding.
   */
  @UiThread
  public WinBusinessFragment_ViewBinding(final WinBusinessFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The lookup and the cast are separate steps because this view is both stored in a field and
    // given a listener. The description names both uses so an error message points at either one.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'searchOrderClick'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    view2131558691 = view;
    // The debouncing listener collapses rapid repeated taps, so the handler is not run twice for
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler, which receives the clicked view and can
        // tell them apart by its id.
        target.searchOrderClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.orderSearchView = Utils.findRequiredViewAsType(source, R.id.order_search_view, "field 'orderSearchView'", SearchView.class);
    // The cancel-search view is handled like rlTopLeft: stored, remembered for unbind, and wired
    // to searchOrderClick.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'searchOrderClick'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    view2131558773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchOrderClick(p0);
      }
    });
    target.llSearching = Utils.findRequiredViewAsType(source, R.id.ll_searching, "field 'llSearching'", LinearLayout.class);
    target.llOrderSearch = Utils.findRequiredViewAsType(source, R.id.ll_order_search, "field 'llOrderSearch'", LinearLayout.class);
    // The third clickable view, again wired to the shared search handler.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'searchOrderClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131558697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchOrderClick(p0);
      }
    });
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    // Two separate list views are bound: this one for query results and recyclerView below for the
    // main list.
    target.recyclerViewQuery = Utils.findRequiredViewAsType(source, R.id.lRecyclerView_query_list, "field 'recyclerViewQuery'", LRecyclerView.class);
    target.rlQueryResult = Utils.findRequiredViewAsType(source, R.id.rl_query_result, "field 'rlQueryResult'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView_list, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinBusinessFragment target = this.target;
    // A second call fails fast instead of clearing fields that may already belong to a new
    // binding.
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
    target.orderSearchView = null;
    target.tvCancelSearch = null;
    target.llSearching = null;
    target.llOrderSearch = null;
    target.rlSearch = null;
    target.llNoDataRoot = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.recyclerViewQuery = null;
    target.rlQueryResult = null;
    target.recyclerView = null;

    // Removing the listeners matters because each anonymous listener captures the target;
    // otherwise a view that outlives the fragment would keep it reachable.
    view2131558691.setOnClickListener(null);
    view2131558691 = null;
    view2131558773.setOnClickListener(null);
    view2131558773 = null;
    view2131558697.setOnClickListener(null);
    view2131558697 = null;
  }
}
