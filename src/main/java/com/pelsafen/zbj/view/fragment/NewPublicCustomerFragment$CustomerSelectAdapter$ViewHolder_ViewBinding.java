/*
 * Binds the customer name text and the selection checkbox of one CustomerSelectAdapter row holder
 * by id, with no click handling, and clears both on unbind.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views of NewPublicCustomerFragment.CustomerSelectAdapter.ViewHolder by id and clears them on unbind.
 */
public class NewPublicCustomerFragment$CustomerSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind nulls it, so a second unbind throws.
   */
  private NewPublicCustomerFragment.CustomerSelectAdapter.ViewHolder target;

  @UiThread
  public NewPublicCustomerFragment$CustomerSelectAdapter$ViewHolder_ViewBinding(NewPublicCustomerFragment.CustomerSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks either id, or holds a view of the wrong class at that id.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.cbkSelectCustomer = Utils.findRequiredViewAsType(source, R.id.cbk_select_customer, "field 'cbkSelectCustomer'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPublicCustomerFragment.CustomerSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.tvCustomerName = null;
    target.cbkSelectCustomer = null;
  }
}
