/*
 * Binds the single name text view of a PersonAdapter row holder by id and clears it on unbind; no
 * clicks are wired.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views of NewPublicCustomerFragment.PersonAdapter.ViewHolder by id and clears them on unbind.
 */
public class NewPublicCustomerFragment$PersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewPublicCustomerFragment.PersonAdapter.ViewHolder target;

  @UiThread
  public NewPublicCustomerFragment$PersonAdapter$ViewHolder_ViewBinding(NewPublicCustomerFragment.PersonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if source has no view with this id or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPublicCustomerFragment.PersonAdapter.ViewHolder target = this.target;
    // Unbind works only once, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
