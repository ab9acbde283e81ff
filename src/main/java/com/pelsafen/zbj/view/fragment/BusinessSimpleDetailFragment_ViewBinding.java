/*
 * Looks up twelve required TextViews in the fragment's inflated layout, stores each in a field of
 * BusinessSimpleDetailFragment, and sends taps on the tv_edit view to the fragment's
 * onViewClicked. The constructor needs the layout to exist already, because every lookup throws on
 * a missing id or a wrong view type. unbind is the matching teardown: it may run once, nulls all
 * twelve fields and detaches the one listener.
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

/**
 * Binds the views and clicks of BusinessSimpleDetailFragment by id and clears them on unbind.
 */
public class BusinessSimpleDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects that it already
   * ran.
   */
  private BusinessSimpleDetailFragment target;

  /**
   * Held so unbind can remove the listener from the same view it was set on.
   */
  private View tvEditView;

  @UiThread
  public BusinessSimpleDetailFragment_ViewBinding(final BusinessSimpleDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if tv_edit is missing, and castView
    // throws the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.tvAssistant = Utils.findRequiredViewAsType(source, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    target.tvDemand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tvDemand'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSimpleDetailFragment target = this.target;
    // Because target is cleared just below, any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvDesc = null;
    target.tvCustomer = null;
    target.tvAmount = null;
    target.tvCompleteTime = null;
    target.tvType = null;
    target.tvSource = null;
    target.tvCreateTime = null;
    target.tvPrincipal = null;
    target.tvAssistant = null;
    target.tvDemand = null;
    target.tvRemark = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
