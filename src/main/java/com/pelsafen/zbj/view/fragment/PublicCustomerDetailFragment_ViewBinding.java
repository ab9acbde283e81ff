/*
 * Connects a customer-detail fragment to its inflated layout. The constructor looks up each
 * required view by resource id under the source view and stores it in the fragment's fields. Four
 * of those views also get debounced click listeners, and all of them forward to the fragment's one
 * onViewClicked method. Those four views are also kept in private fields so that unbind can detach
 * their listeners. The constructor has to run on the UI thread after the layout has been inflated,
 * and unbind may be called only once.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class PublicCustomerDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. It is set to null on the first unbind, and that is how a
   * repeated unbind is detected.
   */
  private PublicCustomerDetailFragment target;

  /**
   * These four fields hold the raw views that carry click listeners, so unbind can still reach
   * them after the fragment's own fields have been nulled.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View tvRelateCustomerView;
  private View tvDistributeView;

  /**
   * Each lookup throws from ButterKnife's Utils if the id is absent from source or the view has
   * the wrong class. The error message includes the quoted description, so a layout that lacks a
   * required view fails here with the field name rather than later as a null dereference.
   */
  @UiThread
  public PublicCustomerDetailFragment_ViewBinding(final PublicCustomerDetailFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The lookup and the cast are two separate steps because the same view is needed both as a
    // plain View, for the listener and the field below, and as a RelativeLayout for the fragment
    // field.
    View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // DebouncingOnClickListener shares one enabled flag across every instance and re-enables it by
    // posting to the main thread. For example, a tap on rl_top_left followed by a tap on
    // tv_distribute before that post runs reaches onViewClicked only for the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the fragment's single handler can tell the four
        // sources apart, presumably by id.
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
    // This view is bound as a plain View with no cast, so any view class under this id is
    // accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.tvDistributeTo = Utils.findRequiredViewAsType(source, R.id.tv_distribute_to, "field 'tvDistributeTo'", TextView.class);
    // This view is both a field and a click source, like rl_top_left and rl_top_right.
    view = Utils.findRequiredView(source, R.id.tv_relate_customer, "field 'tvRelateCustomer' and method 'onViewClicked'");
    target.tvRelateCustomer = Utils.castView(view, R.id.tv_relate_customer, "field 'tvRelateCustomer'", TextView.class);
    tvRelateCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanySource = Utils.findRequiredViewAsType(source, R.id.tv_company_source, "field 'tvCompanySource'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvTracer = Utils.findRequiredViewAsType(source, R.id.tv_tracer, "field 'tvTracer'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_contact_email, "field 'tvContactEmail'", TextView.class);
    target.tvContactWechat = Utils.findRequiredViewAsType(source, R.id.tv_contact_wechat, "field 'tvContactWechat'", TextView.class);
    target.tvContactQq = Utils.findRequiredViewAsType(source, R.id.tv_contact_qq, "field 'tvContactQq'", TextView.class);
    // The field is bound with TextView as the required type, so whatever sits under this id must
    // be a TextView or a subclass of it.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.lineOther = Utils.findRequiredView(source, R.id.line_other, "field 'lineOther'");
    view = Utils.findRequiredView(source, R.id.tv_distribute, "field 'tvDistribute' and method 'onViewClicked'");
    target.tvDistribute = Utils.castView(view, R.id.tv_distribute, "field 'tvDistribute'", TextView.class);
    tvDistributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.rvOtherInfo = Utils.findRequiredViewAsType(source, R.id.rv_other_info, "field 'rvOtherInfo'", RecyclerView.class);
  }

  /**
   * This method must be called while the bindings are live. A second call throws, because target
   * was already cleared by the first one.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublicCustomerDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means that if a later step fails, a retried unbind
    // throws instead of running the cleanup twice.
    this.target = null;

    // Nulling every bound field stops the fragment from holding the old view hierarchy after its
    // views are destroyed.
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
    target.tvCompanyName = null;
    target.topLayout = null;
    target.tvDistributeTo = null;
    target.tvRelateCustomer = null;
    target.tvCompanySource = null;
    target.tvCompanyType = null;
    target.tvCompanyAddress = null;
    target.tvTracer = null;
    target.tvContactPhone = null;
    target.tvContactEmail = null;
    target.tvContactWechat = null;
    target.tvContactQq = null;
    target.etRemark = null;
    target.lineOther = null;
    target.tvDistribute = null;
    target.tvStage = null;
    target.rvOtherInfo = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the fragment reachable, and stops any late click from reaching a fragment that has been
    // unbound.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    tvRelateCustomerView.setOnClickListener(null);
    tvRelateCustomerView = null;
    tvDistributeView.setOnClickListener(null);
    tvDistributeView = null;
  }
}
