/*
 * Looks up the list, the no-data panel and its image and text for PublicCustomerCommonFragment
 * from the root view, and nulls those fields on unbind.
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

/**
 * Binds the views of PublicCustomerCommonFragment by id and clears them on unbind.
 */
public class PublicCustomerCommonFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the fields have already been released.
   */
  private PublicCustomerCommonFragment target;

  @UiThread
  public PublicCustomerCommonFragment_ViewBinding(PublicCustomerCommonFragment target, View source) {
    this.target = target;

    // Throws if rv_content is absent or is not a RecyclerView, naming the field in the message.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCustomerCommonFragment target = this.target;
    // Fails on a second call rather than repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.llNoDataRoot = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
  }
}
