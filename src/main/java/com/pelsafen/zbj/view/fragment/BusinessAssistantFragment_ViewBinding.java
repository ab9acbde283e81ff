/*
 * Looks up the five BusinessAssistantFragment fields in the root view by id and type, and nulls
 * them again in unbind. No listeners are set, so unbind has only fields to clear.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pelsafen.zbj.R;

/**
 * Binds the views of BusinessAssistantFragment by id and clears them on unbind.
 */
public class BusinessAssistantFragment_ViewBinding implements Unbinder {
  private BusinessAssistantFragment target;

  @UiThread
  public BusinessAssistantFragment_ViewBinding(BusinessAssistantFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type; the
    // quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", LRecyclerView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAssistantFragment target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNoNetwork = null;
    // Once this is null, BusinessAssistantFragment's rvContent checks make late presenter replies
    // return early.
    target.rvContent = null;
    target.llNoDataRoot = null;
    target.tvNoDataDesc = null;
  }
}
