/*
 * Attaches the business-edit fragment's views to its fields and sends clicks on six of them to the
 * fragment's single onViewClicked handler. The constructor resolves every id under source. It
 * casts the clickable views and keeps each one in a private field of this binding, so unbind can
 * later detach its listener. unbind first nulls every fragment field and then removes the six
 * listeners. It must follow the constructor, and it may run only once; a second call throws.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class EditBusinessFragment_ViewBinding implements Unbinder {
  private EditBusinessFragment target;

  /**
   * These six fields hold the clickable views only so unbind can reach them after the fragment's
   * own fields have been set to null.
   */
  private View llBusinessStageView;
  private View llBusinessTypeView;
  private View llBusinessSourceView;
  private View tvFinishDateView;
  private View rlTopLeftView;
  private View rlTopRightView;

  @UiThread
  public EditBusinessFragment_ViewBinding(final EditBusinessFragment target, View source) {
    this.target = target;

    target.etBusinessDesc = Utils.findRequiredViewAsType(source, R.id.et_business_desc, "field 'etBusinessDesc'", EditText.class);
    target.tvBusinessStage = Utils.findRequiredViewAsType(source, R.id.tv_business_stage, "field 'tvBusinessStage'", TextView.class);
    View view;
    // Clickable views are first fetched as plain View, then checked as LinearLayout by castView.
    // The listener goes on that same View object. A missing id or a wrong class throws, and the
    // label names both the field and the handler so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_business_stage, "field 'llBusinessStage' and method 'onViewClicked'");
    target.llBusinessStage = Utils.castView(view, R.id.ll_business_stage, "field 'llBusinessStage'", LinearLayout.class);
    llBusinessStageView = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one, so rapid
    // taps do not call onViewClicked repeatedly. All six listeners pass the clicked view, so
    // onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessTypes = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessTypes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_type, "field 'llBusinessTypes' and method 'onViewClicked'");
    target.llBusinessTypes = Utils.castView(view, R.id.ll_business_type, "field 'llBusinessTypes'", LinearLayout.class);
    llBusinessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessSource = Utils.findRequiredViewAsType(source, R.id.tv_business_source, "field 'tvBusinessSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_source, "field 'llBusinessSource' and method 'onViewClicked'");
    target.llBusinessSource = Utils.castView(view, R.id.ll_business_source, "field 'llBusinessSource'", LinearLayout.class);
    llBusinessSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEstimatedSalesAmount = Utils.findRequiredViewAsType(source, R.id.et_estimated_sales_amount, "field 'etEstimatedSalesAmount'", EditText.class);
    // Here the text view itself takes the click, unlike the three rows above, where the container
    // takes it. Its container llFinishDate, bound below, gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_finish_date, "field 'tvFinishDate' and method 'onViewClicked'");
    target.tvFinishDate = Utils.castView(view, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    tvFinishDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFinishDate = Utils.findRequiredViewAsType(source, R.id.ll_finish_date, "field 'llFinishDate'", LinearLayout.class);
    target.etCustomerNeed = Utils.findRequiredViewAsType(source, R.id.et_customer_need, "field 'etCustomerNeed'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The top-left and top-right containers are the only app-bar views that get listeners. The
    // icons and texts inside them are bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // appBarLine is kept as a plain View, so no cast and no class check apply to it.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    // No view from this layout is left optional: every lookup in the constructor is a required
    // one, so a layout missing any of these ids fails at bind time rather than later.
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields means any later unbind stops at the
    // check above and does not touch the fragment again.
    this.target = null;

    // The fragment's fields are nulled in the same order they were bound; none of these
    // assignments depends on another.
    target.etBusinessDesc = null;
    target.tvBusinessStage = null;
    target.llBusinessStage = null;
    target.tvBusinessTypes = null;
    target.llBusinessTypes = null;
    target.tvBusinessSource = null;
    target.llBusinessSource = null;
    target.etEstimatedSalesAmount = null;
    target.tvFinishDate = null;
    target.llFinishDate = null;
    target.etCustomerNeed = null;
    target.etRemark = null;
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

    // Each anonymous listener holds the fragment, because it captured target as a final parameter.
    // Setting the listeners to null breaks that link, so a view that outlives this binding no
    // longer calls into the unbound fragment or keeps it in memory.
    llBusinessStageView.setOnClickListener(null);
    llBusinessStageView = null;
    llBusinessTypeView.setOnClickListener(null);
    llBusinessTypeView = null;
    llBusinessSourceView.setOnClickListener(null);
    llBusinessSourceView = null;
    tvFinishDateView.setOnClickListener(null);
    tvFinishDateView = null;
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
  }
}
