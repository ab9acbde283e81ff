/*
 * Fills the six TextView fields of an OrderContractAdapter row holder from the row's view and
 * clears them on unbind. The holder's tvCompanyName field is read from the layout's tv_name id.
 */
package com.pelsafen.zbj.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class OrderContractAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderContractAdapter.ViewHolder target;

  @UiThread
  public OrderContractAdapter$ViewHolder_ViewBinding(OrderContractAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view is not
    // a TextView.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvCompanyName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tvCreator'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvReturnedAmount = Utils.findRequiredViewAsType(source, R.id.tv_returned_amount, "field 'tvReturnedAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderContractAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulled target; that first call also drops the
    // holder reference before clearing its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvStatus = null;
    target.tvCreator = null;
    target.tvOrderCode = null;
    target.tvOrderMoney = null;
    target.tvReturnedAmount = null;
  }
}
