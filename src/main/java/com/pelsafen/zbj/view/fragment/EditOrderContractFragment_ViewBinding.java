/*
 * Binds the views of an order-contract editing layout to the fields of an
 * EditOrderContractFragment and sends clicks on eight container views to its single onViewClicked
 * method. The constructor looks up each view by resource ID under the given root and casts it to
 * the field's type. For each clickable container it also keeps the raw View in a field of its own,
 * so that unbind can detach the listener after the target's fields are cleared. unbind is meant to
 * run once after construction: it nulls every bound target field and clears the eight listeners,
 * and a second call throws.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * Instances are handed out as an Unbinder, so the only operation callers have after construction
 * is unbind.
 */
public class EditOrderContractFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here also marks the bindings as already
   * released.
   */
  private EditOrderContractFragment target;

  /**
   * These eight fields hold the same objects as the matching target layout fields, typed as plain
   * View. unbind nulls the target fields first and then still reaches the views through these to
   * remove their listeners.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View llStartDateView;
  private View llEndDateView;
  private View llSignDateView;
  private View llSignPersonView;
  private View llContactView;
  private View rlBusinessView;

  /**
   * Each required lookup fails at once if the ID is missing from the layout or the view has the
   * wrong type. The quoted description names the field, and the click method where there is one,
   * for that failure message.
   */
  @UiThread
  public EditOrderContractFragment_ViewBinding(final EditOrderContractFragment target,
      View source) {
    this.target = target;

    // Reused as scratch for every clickable container: it is found once, cast into the target
    // field, kept in the matching *View field and given its listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // Every listener in this class forwards to the same target.onViewClicked with the clicked
    // view, so the fragment must tell the eight sources apart by view ID. The debouncing base
    // class collapses rapid repeated taps into one call.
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
    // Looked up without a cast, so any view type with this ID satisfies the binding.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    // The start, end and sign date rows, the sign-person row, the contact row and the business row
    // below repeat the same find, cast, keep and listen steps as the toolbar containers.
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onViewClicked'");
    target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onViewClicked'");
    target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    llEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_date, "field 'llSignDate' and method 'onViewClicked'");
    target.llSignDate = Utils.castView(view, R.id.ll_sign_date, "field 'llSignDate'", LinearLayout.class);
    llSignDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignPerson = Utils.findRequiredViewAsType(source, R.id.tv_sign_person, "field 'tvSignPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_person, "field 'llSignPerson' and method 'onViewClicked'");
    target.llSignPerson = Utils.castView(view, R.id.ll_sign_person, "field 'llSignPerson'", LinearLayout.class);
    llSignPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onViewClicked'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.ivEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
    // Last of the eight clickable containers. Its iv_enter and tv_business children above are
    // bound as plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.rl_business, "field 'rlBusiness' and method 'onViewClicked'");
    target.rlBusiness = Utils.castView(view, R.id.rl_business, "field 'rlBusiness'", RelativeLayout.class);
    rlBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners stay
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditOrderContractFragment target = this.target;
    // A second unbind, or one on an instance already released, stops here without touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds the old view hierarchy after
    // its view is destroyed.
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
    target.tvCode = null;
    target.tvCustomerName = null;
    target.tvContractAmount = null;
    target.tvStartDate = null;
    target.llStartDate = null;
    target.tvEndDate = null;
    target.llEndDate = null;
    target.tvSignDate = null;
    target.llSignDate = null;
    target.tvSignPerson = null;
    target.llSignPerson = null;
    target.tvContact = null;
    target.llContact = null;
    target.etRemark = null;
    target.rvAttachment = null;
    target.tvBusiness = null;
    target.ivEnter = null;
    target.rlBusiness = null;

    // Each anonymous listener captures the final target parameter, so removing it breaks the link
    // from the view back to the fragment.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    llEndDateView.setOnClickListener(null);
    llEndDateView = null;
    llSignDateView.setOnClickListener(null);
    llSignDateView = null;
    llSignPersonView.setOnClickListener(null);
    llSignPersonView = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
    rlBusinessView.setOnClickListener(null);
    rlBusinessView = null;
  }
}
