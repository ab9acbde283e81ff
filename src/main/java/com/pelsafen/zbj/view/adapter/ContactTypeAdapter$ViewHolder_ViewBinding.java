/*
 * Fills the three view fields of a ContactTypeAdapter row holder from the row's inflated view and
 * clears them again on unbind; the constructor must run before unbind, and unbind works only once.
 */
package com.pelsafen.zbj.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class ContactTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactTypeAdapter.ViewHolder target;

  @UiThread
  public ContactTypeAdapter$ViewHolder_ViewBinding(ContactTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is
    // not of the stated class.
    target.tvContactType = Utils.findRequiredViewAsType(source, R.id.tv_contact_type, "field 'tvContactType'", TextView.class);
    target.tvContactCount = Utils.findRequiredViewAsType(source, R.id.tv_contact_count, "field 'tvContactCount'", TextView.class);
    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.iv_type_logo, "field 'ivTypeLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactType = null;
    target.tvContactCount = null;
    target.ivTypeLogo = null;
  }
}
