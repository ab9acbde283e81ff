/*
 * Connects the opportunity detail fragment's annotated view fields to the views of its inflated
 * layout. The constructor resolves eleven required views from source into target's fields. unbind
 * clears target and then sets those same eleven fields to null. The fragment keeps the instance
 * returned by ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class OrderDetailBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private OrderDetailBusinessFragment target;

  @UiThread
  public OrderDetailBusinessFragment_ViewBinding(OrderDetailBusinessFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or names a different view class, so
    // the layout must contain all eleven ids with these types, scroll_view included.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvBusinessStage = Utils.findRequiredViewAsType(source, R.id.tv_business_stage, "field 'tvBusinessStage'", TextView.class);
    target.tvCustomerExpected = Utils.findRequiredViewAsType(source, R.id.tv_customer_expected, "field 'tvCustomerExpected'", TextView.class);
    target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    target.tvCustomerNeed = Utils.findRequiredViewAsType(source, R.id.tv_customer_need, "field 'tvCustomerNeed'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailBusinessFragment target = this.target;
    // Guards against a second unbind; the fragment calls it once in each onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be released while the fragment object
    // stays alive, for example on the back stack.
    target.tvCustomerName = null;
    target.tvBusinessStage = null;
    target.tvCustomerExpected = null;
    target.tvFinishDate = null;
    target.tvCustomerNeed = null;
    target.tvRemark = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;
    target.scrollView = null;
  }
}
