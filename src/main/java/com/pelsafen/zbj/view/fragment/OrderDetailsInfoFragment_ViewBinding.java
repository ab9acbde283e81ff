/*
 * Binds twelve TextView fields of an OrderDetailsInfoFragment to views looked up by id under a
 * source view, and clears them again on unbind. The constructor fills every field at once. unbind
 * nulls the same fields and works only once per binding object, because it clears its own target
 * reference first.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class OrderDetailsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which marks the binding as cleared.
   */
  private OrderDetailsInfoFragment target;

  @UiThread
  public OrderDetailsInfoFragment_ViewBinding(OrderDetailsInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not a TextView, and
    // the quoted field name identifies which binding failed.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvBuyProduct = Utils.findRequiredViewAsType(source, R.id.tv_buy_product, "field 'tvBuyProduct'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvReducedPrice = Utils.findRequiredViewAsType(source, R.id.tv_reduced_price, "field 'tvReducedPrice'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
    target.tvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effect_time, "field 'tvEffectTime'", TextView.class);
    target.tvEffectDate = Utils.findRequiredViewAsType(source, R.id.tv_effect_date, "field 'tvEffectDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    OrderDetailsInfoFragment target = this.target;
    // A second call finds null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding its destroyed view hierarchy.
    target.tvCustomerName = null;
    target.tvOrderCode = null;
    target.tvOrderSource = null;
    target.tvBuyProduct = null;
    target.tvProductPrice = null;
    target.tvReducedPrice = null;
    target.tvOrderMoney = null;
    target.tvSignDate = null;
    target.tvOpenDate = null;
    target.tvEffectTime = null;
    target.tvEffectDate = null;
    target.tvRemark = null;
  }
}
