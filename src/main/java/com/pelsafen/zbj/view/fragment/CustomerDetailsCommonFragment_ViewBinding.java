/*
 * Binds twenty-one fields of CustomerDetailsCommonFragment to views in its layout and gives
 * tv_edit and rl_more debounced listeners. Both listeners call onViewClicked, which receives the
 * tapped View as its only way to tell them apart. The remaining views, among them tv_close and the
 * list rv_content, are stored without handlers. Construction throws on the first missing or
 * mistyped view. unbind may run once and clears the fields before detaching the two listeners.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of CustomerDetailsCommonFragment by id and clears them on unbind.
 */
public class CustomerDetailsCommonFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this state so it cannot run twice.
   */
  private CustomerDetailsCommonFragment target;

  /**
   * The two clickable views, saved apart from the fragment fields so their listeners can be
   * removed after those fields are nulled.
   */
  private View tvEditView;
  private View rlMoreView;

  @UiThread
  public CustomerDetailsCommonFragment_ViewBinding(final CustomerDetailsCommonFragment target, View source) {
    this.target = target;

    View view;
    // Thirteen text fields are bound in a row; a missing id throws at the first failing lookup and
    // leaves the earlier fields set.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'tvShortName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tvCreator'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvFollower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'tvFollower'", TextView.class);
    target.tvAssistant = Utils.findRequiredViewAsType(source, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // tv_edit becomes both a field and a click source, so it is found untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The captured target keeps the fragment reachable from tv_edit until unbind sets the listener
    // to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llDetailsTop = Utils.findRequiredViewAsType(source, R.id.ll_details_top, "field 'llDetailsTop'", LinearLayout.class);
    target.llDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_details_bottom, "field 'llDetailsBottom'", LinearLayout.class);
    // line_divider is bound as a plain View; only its presence is checked, not its class.
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    // tv_close has a field but no listener in this binding.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailsCommonFragment target = this.target;
    // Rejects a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvShortName = null;
    target.tvCode = null;
    target.tvAddress = null;
    target.tvStatus = null;
    target.tvLevel = null;
    target.tvSource = null;
    target.tvType = null;
    target.tvCreator = null;
    target.tvContact = null;
    target.tvFollower = null;
    target.tvAssistant = null;
    target.tvRemark = null;
    target.tvEdit = null;
    target.rvContent = null;
    target.llDetailsTop = null;
    target.llDetailsBottom = null;
    target.lineDivider = null;
    target.tvClose = null;
    target.rlMore = null;
    target.tvMore = null;

    // Listeners are removed through the saved views; after this the binding holds no views at all.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
  }
}
