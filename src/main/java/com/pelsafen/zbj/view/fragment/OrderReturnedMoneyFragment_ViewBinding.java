/*
 * Connects an OrderReturnedMoneyFragment to the views of its inflated layout. The constructor
 * looks up each required view in source by id, casts it to the field's declared type and stores it
 * on the target. The tv_add view also gets a click listener that forwards to target.onViewClicked.
 * unbind clears every field and that listener again, so it must run once, after the constructor. A
 * view that is missing from the layout or has the wrong type makes the lookup throw, with a
 * message naming the field.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pelsafen.zbj.R;

public class OrderReturnedMoneyFragment_ViewBinding implements Unbinder {
  private OrderReturnedMoneyFragment target;

  /**
   * Keeps the tv_add view so unbind can remove its click listener even after target.tvAdd has been
   * set to null.
   */
  private View view2131558957;

  @UiThread
  public OrderReturnedMoneyFragment_ViewBinding(final OrderReturnedMoneyFragment target,
      View source) {
    this.target = target;

    target.rvAll = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvAll'", LRecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.orderReturnSaasView = Utils.findRequiredViewAsType(source, R.id.order_return_saas_view, "field 'orderReturnSaasView'", ScrollView.class);
    target.orderReturnFrame = Utils.findRequiredViewAsType(source, R.id.order_return_frame, "field 'orderReturnFrame'", FrameLayout.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
    target.tvReturnedFree = Utils.findRequiredViewAsType(source, R.id.tv_returned_free, "field 'tvReturnedFree'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPaySuccessDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_date, "field 'tvPaySuccessDate'", TextView.class);
    // The lookup and the cast are two steps because the same view object is needed for the field,
    // for this saved reference and for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131558957 = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, so onViewClicked is
    // not fired twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnedMoneyFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAll = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;
    target.orderReturnSaasView = null;
    target.orderReturnFrame = null;
    target.tvPayNumber = null;
    target.tvReturnedFree = null;
    target.tvPayAmount = null;
    target.tvPaySuccessDate = null;
    target.tvAdd = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the unbound fragment reachable.
    view2131558957.setOnClickListener(null);
    view2131558957 = null;
  }
}
