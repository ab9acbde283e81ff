/*
 * Wires the six TextView fields of BusinessCommonAdapter.ViewHolder to the views of an inflated
 * business item via ButterKnife, and clears them again in unbind. The constructor performs every
 * lookup at once, so a layout missing any of the six ids fails as soon as the holder is created.
 */
package com.pelsafen.zbj.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class BusinessCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessCommonAdapter.ViewHolder target;

  @UiThread
  public BusinessCommonAdapter$ViewHolder_ViewBinding(BusinessCommonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument serves only the exception message, naming the field whose lookup failed.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvName'", TextView.class);
    target.tvChanceStage = Utils.findRequiredViewAsType(source, R.id.tv_chance_stage, "field 'tvChanceStage'", TextView.class);
    target.tvCustomerExpected = Utils.findRequiredViewAsType(source, R.id.tv_customer_expected, "field 'tvCustomerExpected'", TextView.class);
    target.tvExpectedDate = Utils.findRequiredViewAsType(source, R.id.tv_expected_date, "field 'tvExpectedDate'", TextView.class);
    target.tvCustomerNeed = Utils.findRequiredViewAsType(source, R.id.tv_customer_need, "field 'tvCustomerNeed'", TextView.class);
    target.tvCheckDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCommonAdapter.ViewHolder target = this.target;
    // target is read into a local and the field is nulled before the views are cleared, so a
    // repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the holder drop its references to the item's views.
    target.tvName = null;
    target.tvChanceStage = null;
    target.tvCustomerExpected = null;
    target.tvExpectedDate = null;
    target.tvCustomerNeed = null;
    target.tvCheckDetail = null;
  }
}
