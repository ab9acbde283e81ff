/*
 * Connects an OrderSimpleDetailFragment to the thirteen TextViews of its layout. The constructor
 * finds each required view by id, casts it and assigns it to the target's field. tv_edit also gets
 * a click listener that calls target.onViewClicked. unbind nulls every one of those fields and
 * removes the listener. It may run only once per binding, and a second call throws. The fragment
 * calls unbind from onDestroyView through the Unbinder it saved in onCreateView.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class OrderSimpleDetailFragment_ViewBinding implements Unbinder {
  private OrderSimpleDetailFragment target;

  /**
   * Keeps the tv_edit view so unbind can remove the listener set on it after target.tvEdit is
   * cleared.
   */
  private View view2131558712;

  @UiThread
  public OrderSimpleDetailFragment_ViewBinding(final OrderSimpleDetailFragment target, View source) {
    this.target = target;

    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvRelateCustomer = Utils.findRequiredViewAsType(source, R.id.tv_relate_customer, "field 'tvRelateCustomer'", TextView.class);
    target.tvRelateBusiness = Utils.findRequiredViewAsType(source, R.id.tv_relate_business, "field 'tvRelateBusiness'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
    target.tvEffectDate = Utils.findRequiredViewAsType(source, R.id.tv_effect_date, "field 'tvEffectDate'", TextView.class);
    target.tvSignPerson = Utils.findRequiredViewAsType(source, R.id.tv_sign_person, "field 'tvSignPerson'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvCustomerContact = Utils.findRequiredViewAsType(source, R.id.tv_customer_contact, "field 'tvCustomerContact'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The view is fetched first without a cast because it serves as both the tvEdit field and the
    // click target.
    View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131558712 = view;
    // The debouncing listener filters out quick repeat clicks, so one tap on edit starts the edit
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDonePerson = Utils.findRequiredViewAsType(source, R.id.tv_done_person, "field 'tvDonePerson'", TextView.class);
    target.tvReasonCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_reason_create_time, "field 'tvReasonCreateTime'", TextView.class);
    target.tvStopReason = Utils.findRequiredViewAsType(source, R.id.tv_stop_reason, "field 'tvStopReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSimpleDetailFragment target = this.target;
    // Clearing target first marks this binding as used up, so a repeated unbind call fails at the
    // null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCode = null;
    target.tvRelateCustomer = null;
    target.tvRelateBusiness = null;
    target.tvContractAmount = null;
    target.tvEffectDate = null;
    target.tvSignPerson = null;
    target.tvSignTime = null;
    target.tvCustomerContact = null;
    target.tvRemark = null;
    target.tvEdit = null;
    target.tvDonePerson = null;
    target.tvReasonCreateTime = null;
    target.tvStopReason = null;

    // Detaching the listener releases its captured reference to the fragment, along with the
    // stored view itself.
    view2131558712.setOnClickListener(null);
    view2131558712 = null;
  }
}
