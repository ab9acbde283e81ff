/*
 * Binds RecordCommonFragment's list, its empty-state views and an add button from the inflated
 * layout. Only clicks on the add button are routed to onViewClicked. unbind clears the fields and
 * that listener, and it may run only once.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of RecordCommonFragment by id and clears them on unbind.
 */
public class RecordCommonFragment_ViewBinding implements Unbinder {
  private RecordCommonFragment target;

  /**
   * Only tvAdd has a click handler, so it is the one view kept for removing its listener in
   * unbind.
   */
  private View tvAddView;

  @UiThread
  public RecordCommonFragment_ViewBinding(final RecordCommonFragment target, View source) {
    this.target = target;

    View view;
    // rvFollowRecord is bound to the recycler_view id rather than an id matching its name, and the
    // view must be an LRecyclerView.
    target.rvFollowRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvFollowRecord'", LRecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    // This is the empty-state group: icon, description, button and their root layout. tvNoDataBtn
    // gets no click handler here.
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Repeated clicks before the debounce reset runs are dropped, so onViewClicked fires once per
    // burst.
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
    RecordCommonFragment target = this.target;
    // Throws on a second call, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFollowRecord = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;
    target.tvAdd = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
