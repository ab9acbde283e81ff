/*
 * Binds the views of a contact detail layout into the fields of a ContactDetailFragment with
 * Butter Knife helpers, and sends clicks from four of those views to the fragment's onViewClick.
 * The constructor looks up each view by id under the given root, stores it on the fragment and
 * attaches debounced listeners. unbind reverses this by clearing the fragment's fields and then
 * detaching the listeners. The fragment is the only shared state: it is held from construction
 * until unbind, which may run only once, so the fragment's view fields are valid only between
 * those two calls.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class ContactDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private ContactDetailFragment target;

  /**
   * The binding keeps its own references to the four clickable views because unbind nulls the
   * fragment's fields first and still needs these views afterwards to remove their click
   * listeners.
   */
  private View rlTopLeftView;

  private View rlTopRightView;

  private View tvDialingView;

  private View tvSendMsgClickView;

  /**
   * Must run on the main thread because it touches views. Every lookup is required: if source
   * lacks an id, or the view has the wrong class, the helper throws and names the field from its
   * description string, so the layout and the fragment's field types must match.
   */
  @UiThread
  public ContactDetailFragment_ViewBinding(final ContactDetailFragment target, View source) {
    this.target = target;

    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // keep the listener; the description names both the field and the handler for error messages.
    View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClick'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClick once. The anonymous class captures target, so the view
    // keeps the fragment reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, so the clicked view passed in is the only
        // thing that tells them apart.
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // The local view variable is reused for each clickable view, so each one is saved to its own
    // field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClick'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvContactFullName = Utils.findRequiredViewAsType(source, R.id.tv_contact_full_name, "field 'tvContactFullName'", TextView.class);
    target.tvContactMobile = Utils.findRequiredViewAsType(source, R.id.tv_contact_mobile, "field 'tvContactMobile'", TextView.class);
    target.tvContactMail = Utils.findRequiredViewAsType(source, R.id.tv_contact_mail, "field 'tvContactMail'", TextView.class);
    target.tvContactWechat = Utils.findRequiredViewAsType(source, R.id.tv_contact_wechat, "field 'tvContactWechat'", TextView.class);
    target.tvContactQq = Utils.findRequiredViewAsType(source, R.id.tv_contact_qq, "field 'tvContactQq'", TextView.class);
    target.tvContactSex = Utils.findRequiredViewAsType(source, R.id.tv_contact_sex, "field 'tvContactSex'", TextView.class);
    target.tvContactBirthday = Utils.findRequiredViewAsType(source, R.id.tv_contact_birthday, "field 'tvContactBirthday'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.tvContactRemark = Utils.findRequiredViewAsType(source, R.id.tv_contact_remark, "field 'tvContactRemark'", TextView.class);
    target.tvContactBelongCustomer = Utils.findRequiredViewAsType(source, R.id.tv_contact_belong_customer, "field 'tvContactBelongCustomer'", TextView.class);
    target.tvContactBelongDepartment = Utils.findRequiredViewAsType(source, R.id.tv_contact_belong_department, "field 'tvContactBelongDepartment'", TextView.class);
    target.tvContactBelongStratum = Utils.findRequiredViewAsType(source, R.id.tv_contact_belong_stratum, "field 'tvContactBelongStratum'", TextView.class);
    // The field appBarTopLayout is bound to the rl_app_bar_content id; the names differ, so search
    // by id when changing the layout.
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    target.ivContactLogo = Utils.findRequiredViewAsType(source, R.id.iv_contact_logo, "field 'ivContactLogo'", ImageView.class);
    target.tvContactLogo = Utils.findRequiredViewAsType(source, R.id.tv_contact_logo, "field 'tvContactLogo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialing, "field 'tvDialing' and method 'onViewClick'");
    target.tvDialing = Utils.castView(view, R.id.tv_dialing, "field 'tvDialing'", TextView.class);
    tvDialingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg_click, "field 'tvSendMsgClick' and method 'onViewClick'");
    target.tvSendMsgClick = Utils.castView(view, R.id.tv_send_msg_click, "field 'tvSendMsgClick'", TextView.class);
    tvSendMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.llHobby = Utils.findRequiredViewAsType(source, R.id.ll_hobby, "field 'llHobby'", LinearLayout.class);
    target.llBelongCompany = Utils.findRequiredViewAsType(source, R.id.ll_belong_company, "field 'llBelongCompany'", LinearLayout.class);
    target.llBelongJob = Utils.findRequiredViewAsType(source, R.id.ll_belong_job, "field 'llBelongJob'", LinearLayout.class);
    target.viewWechatLine = Utils.findRequiredView(source, R.id.view_wechat_line, "field 'viewWechatLine'");
    target.viewQqLine = Utils.findRequiredView(source, R.id.view_qq_line, "field 'viewQqLine'");
    target.viewHobbyLine = Utils.findRequiredView(source, R.id.view_hobby_line, "field 'viewHobbyLine'");
    target.viewCompanyLine = Utils.findRequiredView(source, R.id.view_company_line, "field 'viewCompanyLine'");
  }

  /**
   * Clears every binding made by the constructor. Because of CallSuper, a subclass that overrides
   * this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContactDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the null check above turns any later call into an
    // IllegalStateException.
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to the view tree once the bindings
    // are released.
    target.tvNoNetwork = null;
    target.ivBack = null;
    target.tvTopLeft = null;
    target.rlTopLeft = null;
    target.tvTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
    target.rlAppBar = null;
    target.tvContactFullName = null;
    target.tvContactMobile = null;
    target.tvContactMail = null;
    target.tvContactWechat = null;
    target.tvContactQq = null;
    target.tvContactSex = null;
    target.tvContactBirthday = null;
    target.tvHobby = null;
    target.tvContactRemark = null;
    target.tvContactBelongCustomer = null;
    target.tvContactBelongDepartment = null;
    target.tvContactBelongStratum = null;
    target.appBarTopLayout = null;
    target.ivContactLogo = null;
    target.tvContactLogo = null;
    target.tvDialing = null;
    target.tvSendMsgClick = null;
    target.ivTopRightSecondary = null;
    target.rlTopRightSecondary = null;
    target.appBarLine = null;
    target.llWechat = null;
    target.llQq = null;
    target.llHobby = null;
    target.llBelongCompany = null;
    target.llBelongJob = null;
    target.viewWechatLine = null;
    target.viewQqLine = null;
    target.viewHobbyLine = null;
    target.viewCompanyLine = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target. These four fields are never null here, since the constructor either sets
    // them all or throws.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    tvDialingView.setOnClickListener(null);
    tvDialingView = null;
    tvSendMsgClickView.setOnClickListener(null);
    tvSendMsgClickView = null;
  }
}
