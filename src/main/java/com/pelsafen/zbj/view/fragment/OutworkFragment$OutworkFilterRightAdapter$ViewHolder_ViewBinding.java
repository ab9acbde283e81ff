/*
 * Fills the four view fields of one row holder in the right-hand filter list from its item view,
 * and nulls them again on unbind so the holder no longer points at those views.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views of OutworkFragment.OutworkFilterRightAdapter.ViewHolder by id and clears them on unbind.
 */
public class OutworkFragment$OutworkFilterRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private OutworkFragment.OutworkFilterRightAdapter.ViewHolder target;

  @UiThread
  public OutworkFragment$OutworkFilterRightAdapter$ViewHolder_ViewBinding(OutworkFragment.OutworkFilterRightAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type. The quoted text
    // names the field in that error.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutworkFragment.OutworkFilterRightAdapter.ViewHolder target = this.target;
    // A second call fails here instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelected = null;
    target.tvName = null;
    target.tvContent = null;
    target.llRoot = null;
  }
}
