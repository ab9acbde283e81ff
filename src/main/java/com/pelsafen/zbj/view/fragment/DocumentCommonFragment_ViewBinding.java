/*
 * Binds five views from the fragment's inflated layout onto its fields, and clears them again. The
 * constructor looks up each id under source and stores the typed view on the fragment. unbind
 * nulls those same fields so the fragment stops holding the views, and it may run only once per
 * binding.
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

public class DocumentCommonFragment_ViewBinding implements Unbinder {
  private DocumentCommonFragment target;

  @UiThread
  public DocumentCommonFragment_ViewBinding(DocumentCommonFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not the stated class; the
    // quoted text names the field in that error.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentCommonFragment target = this.target;
    // A second unbind call fails here, because the first call set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;
    target.rvContent = null;
  }
}
