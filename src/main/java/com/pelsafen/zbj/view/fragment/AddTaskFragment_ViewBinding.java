/*
 * Connects an AddTaskFragment's widget fields to views found under a source view, sends clicks on
 * six of those views to the fragment's single onViewClicked method, and later undoes both in
 * unbind. The constructor looks up each required view by id and casts it to the field's type. For
 * each clickable view it keeps a reference in a private view field so that unbind can detach that
 * listener again. unbind clears target on its first call, so it may be called only once per
 * construction; a second call throws.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class AddTaskFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddTaskFragment target;

  /**
   * Keeps the view that got a click listener so unbind can remove it. The five view fields below
   * serve the same purpose for the other clickable views.
   */
  private View view2131558691;

  private View view2131559155;

  private View view2131558665;

  private View view2131558682;

  private View view2131558684;

  private View view2131558687;

  @UiThread
  public AddTaskFragment_ViewBinding(final AddTaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. The string names the field, for the
    // library to report if the view is missing or has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The raw View is fetched first because it is needed twice: once for the cast into the field
    // and once to attach the click listener. The description names both the field and the method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    view2131558691 = view;
    // The debouncing listener forwards clicks to doClick and suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    view2131559155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // appBarLine and lineRelationCustomer are bound as plain View, so no type cast is checked for
    // them.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view2131558665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the text view itself gets the click listener, not its row rlEndTime, which is bound
    // without one.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131558682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvRelationCustomer = Utils.findRequiredViewAsType(source, R.id.tv_relation_customer, "field 'tvRelationCustomer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_relation_customer, "field 'rlRelationCustomer' and method 'onViewClicked'");
    target.rlRelationCustomer = Utils.castView(view, R.id.rl_relation_customer, "field 'rlRelationCustomer'", RelativeLayout.class);
    view2131558684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_executor, "field 'rlExecutor' and method 'onViewClicked'");
    target.rlExecutor = Utils.castView(view, R.id.rl_executor, "field 'rlExecutor'", RelativeLayout.class);
    view2131558687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAssistant = Utils.findRequiredViewAsType(source, R.id.rv_assistant, "field 'rvAssistant'", RecyclerView.class);
    target.lineRelationCustomer = Utils.findRequiredView(source, R.id.line_relation_customer, "field 'lineRelationCustomer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTaskFragment target = this.target;
    // Guards against a second unbind, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the widgets so that any later call fails at the guard above.
    this.target = null;

    // Drops every widget reference so the fragment holds no views once its view hierarchy is gone.
    target.ivBack = null;
    target.tvTopLeft = null;
    target.rlTopLeft = null;
    target.tvTitle = null;
    target.ivTopRightSecondary = null;
    target.rlTopRightSecondary = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
    target.rlAppBarContent = null;
    target.appBarLine = null;
    target.tvNoNetwork = null;
    target.rlAppBar = null;
    target.etDesc = null;
    target.tvType = null;
    target.rlType = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.etAddress = null;
    target.tvRelationCustomer = null;
    target.rlRelationCustomer = null;
    target.tvExecutor = null;
    target.rlExecutor = null;
    target.rvAssistant = null;
    target.lineRelationCustomer = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable.
    view2131558691.setOnClickListener(null);
    view2131558691 = null;
    view2131559155.setOnClickListener(null);
    view2131559155 = null;
    view2131558665.setOnClickListener(null);
    view2131558665 = null;
    view2131558682.setOnClickListener(null);
    view2131558682 = null;
    view2131558684.setOnClickListener(null);
    view2131558684 = null;
    view2131558687.setOnClickListener(null);
    view2131558687 = null;
  }
}
