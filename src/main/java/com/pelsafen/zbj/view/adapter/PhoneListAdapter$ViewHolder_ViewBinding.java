/*
 * Fills the single TextView field of a PhoneListAdapter row holder and clears it on unbind; the
 * holder field tvName is read from the layout's tv_phone_number id.
 */
package com.pelsafen.zbj.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class PhoneListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneListAdapter.ViewHolder target;

  @UiThread
  public PhoneListAdapter$ViewHolder_ViewBinding(PhoneListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
