/*
 * Binds a SearchFragment's layout views to its fields and sends clicks on the cancel-search and
 * clear-history views to the fragment's onViewClicked, using ButterKnife's helpers. The
 * constructor does every lookup and listener setup at once, and unbind reverses it by nulling the
 * fields and detaching both listeners. The two methods must be called in that order, and unbind
 * only once.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pelsafen.zbj.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Holds the two clickable views so unbind can remove their listeners; the numeric suffixes are
   * used as they stand.
   */
  private View view2131558773;

  private View view2131559222;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the quoted field if its id
   * is missing from source or its view has the wrong type, so binding fails at the first absent
   * view.
   */
  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    // Fetched untyped, then cast, so the same View object serves as both the typed field and the
    // listener holder.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    view2131558773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onViewClicked'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    view2131559222 = view;
    // Both listeners call the one onViewClicked, so the fragment must distinguish the cancel and
    // clear-history views itself. The debouncing listener drops clicks that arrive too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.tvSearchTotal = Utils.findRequiredViewAsType(source, R.id.tv_search_total, "field 'tvSearchTotal'", TextView.class);
    target.rvSearchContent = Utils.findRequiredViewAsType(source, R.id.rv_search_content, "field 'rvSearchContent'", LRecyclerView.class);
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
    target.llRootSearch = Utils.findRequiredViewAsType(source, R.id.ll_root_search, "field 'llRootSearch'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // This guard makes a repeated unbind throw instead of dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tvCancelSearch = null;
    target.llSearch = null;
    target.tvClearHistory = null;
    target.rvHistory = null;
    target.llHistory = null;
    target.tvSearchTotal = null;
    target.rvSearchContent = null;
    target.llSearchContent = null;
    target.llRootSearch = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;

    // Detaching the listeners releases the fragment reference captured by each anonymous listener;
    // unbind is the only place these views are cleared.
    view2131558773.setOnClickListener(null);
    view2131558773 = null;
    view2131559222.setOnClickListener(null);
    view2131559222 = null;
  }
}
