/*
 * Connects a fragment's annotated view fields to views in an inflated layout, and later clears
 * them. The constructor looks up each id in source and assigns the view to the matching field of
 * target. unbind sets those same five fields to null and drops target. ButterKnife.bind in the
 * fragment returns an instance of this class as its Unbinder.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class OrderApplicationPlugInFragment_ViewBinding implements Unbinder {
  private OrderApplicationPlugInFragment target;

  @UiThread
  public OrderApplicationPlugInFragment_ViewBinding(OrderApplicationPlugInFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the given class; the quoted
    // field name appears in that error.
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvAll'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderApplicationPlugInFragment target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment object
    // itself lives on.
    target.rvAll = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;
  }
}
