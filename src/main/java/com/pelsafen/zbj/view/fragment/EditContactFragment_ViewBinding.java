/*
 * Connects an EditContactFragment to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each required view under the given root and assigns it to a field on
 * the fragment. For seven of those views it also installs a debounced click listener that forwards
 * to the fragment's onViewClick. The binding keeps its own references to those seven clickable
 * views so that unbind can still detach their listeners after the fragment's fields are nulled.
 * unbind may run only once; a second call throws.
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

public class EditContactFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is also the flag that makes a
   * second unbind call fail.
   */
  private EditContactFragment target;

  /**
   * References to the seven views that got click listeners. They are held here so unbind can still
   * reach them after it has cleared the matching fields on the fragment.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View llContactHeadView;
  private View ivContactNameView;
  private View llSelectContactSexView;
  private View llSelectContactBirthdayView;
  private View tvDeleteContactView;

  /**
   * Must run on the main thread, as Android view lookups and listener changes require. Each Utils
   * lookup searches source by id. If the id is absent, it throws IllegalStateException naming the
   * quoted field, so a layout lacking any of these ids fails here instead of leaving a null field.
   * A view of the wrong class fails the same way in the cast.
   */
  @UiThread
  public EditContactFragment_ViewBinding(final EditContactFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Clickable views are fetched as a plain View first and then cast, so the same instance can be
    // stored both on the fragment and in rlTopLeftView. The description names the handler method
    // as well, so a missing view reports both uses.
    View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClick'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener drops a second tap that arrives before the main thread has handled
    // the first. For example, a quick double tap here calls onViewClick once rather than twice.
    // The gate is shared by every such listener, so a tap on another bound view in that same
    // window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onViewClick with the tapped view as
        // its only argument. That view is therefore the only thing passed that tells the seven
        // sources apart.
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClick'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.ivContactHead = Utils.findRequiredViewAsType(source, R.id.iv_contact_head, "field 'ivContactHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact_head, "field 'llContactHead' and method 'onViewClick'");
    target.llContactHead = Utils.castView(view, R.id.ll_contact_head, "field 'llContactHead'", LinearLayout.class);
    llContactHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etContactCallName = Utils.findRequiredViewAsType(source, R.id.et_contact_call_name, "field 'etContactCallName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_contact_name, "field 'ivContactName' and method 'onViewClick'");
    target.ivContactName = Utils.castView(view, R.id.iv_contact_name, "field 'ivContactName'", LinearLayout.class);
    ivContactNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etContactMobile = Utils.findRequiredViewAsType(source, R.id.et_contact_mobile, "field 'etContactMobile'", EditText.class);
    target.etContactWechat = Utils.findRequiredViewAsType(source, R.id.et_contact_wechat, "field 'etContactWechat'", EditText.class);
    target.etContactQq = Utils.findRequiredViewAsType(source, R.id.et_contact_qq, "field 'etContactQq'", EditText.class);
    target.etContactEmail = Utils.findRequiredViewAsType(source, R.id.et_contact_email, "field 'etContactEmail'", EditText.class);
    target.tvSelectContactSex = Utils.findRequiredViewAsType(source, R.id.tv_select_contact_sex, "field 'tvSelectContactSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_contact_sex, "field 'llSelectContactSex' and method 'onViewClick'");
    target.llSelectContactSex = Utils.castView(view, R.id.ll_select_contact_sex, "field 'llSelectContactSex'", LinearLayout.class);
    llSelectContactSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSelectContactBirthday = Utils.findRequiredViewAsType(source, R.id.tv_select_contact_birthday, "field 'tvSelectContactBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_contact_birthday, "field 'llSelectContactBirthday' and method 'onViewClick'");
    target.llSelectContactBirthday = Utils.castView(view, R.id.ll_select_contact_birthday, "field 'llSelectContactBirthday'", LinearLayout.class);
    llSelectContactBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etHobby = Utils.findRequiredViewAsType(source, R.id.et_hobby, "field 'etHobby'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.etCustomerBelongDepartment = Utils.findRequiredViewAsType(source, R.id.et_customer_belong_department, "field 'etCustomerBelongDepartment'", EditText.class);
    target.rlCustomerBelongDepartment = Utils.findRequiredViewAsType(source, R.id.rl_customer_belong_department, "field 'rlCustomerBelongDepartment'", RelativeLayout.class);
    target.etCustomerPosition = Utils.findRequiredViewAsType(source, R.id.et_customer_position, "field 'etCustomerPosition'", EditText.class);
    target.etContactRemark = Utils.findRequiredViewAsType(source, R.id.et_contact_remark, "field 'etContactRemark'", EditText.class);
    // This is the last of the seven clickable views. Adding another needs a new View field, a
    // listener here and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.tv_delete_contact, "field 'tvDeleteContact' and method 'onViewClick'");
    target.tvDeleteContact = Utils.castView(view, R.id.tv_delete_contact, "field 'tvDeleteContact'", TextView.class);
    tvDeleteContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled on the next lines; the rest of the method
    // works through this copy.
    EditContactFragment target = this.target;
    // A second call, for example from a duplicate teardown, throws IllegalStateException with this
    // message instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 33 fields the constructor assigned is nulled here, so none of them keeps a
    // detached view alive.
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
    target.ivContactHead = null;
    target.llContactHead = null;
    target.etContactCallName = null;
    target.ivContactName = null;
    target.etContactMobile = null;
    target.etContactWechat = null;
    target.etContactQq = null;
    target.etContactEmail = null;
    target.tvSelectContactSex = null;
    target.llSelectContactSex = null;
    target.tvSelectContactBirthday = null;
    target.llSelectContactBirthday = null;
    target.etHobby = null;
    target.tvName = null;
    target.tvCompany = null;
    target.etCustomerBelongDepartment = null;
    target.rlCustomerBelongDepartment = null;
    target.etCustomerPosition = null;
    target.etContactRemark = null;
    target.tvDeleteContact = null;

    // Listeners are removed through the stored views, because the fragment's fields are already
    // null by this point. Each anonymous listener captures the fragment, so leaving one on a view
    // would keep the fragment reachable through that view.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    llContactHeadView.setOnClickListener(null);
    llContactHeadView = null;
    ivContactNameView.setOnClickListener(null);
    ivContactNameView = null;
    llSelectContactSexView.setOnClickListener(null);
    llSelectContactSexView = null;
    llSelectContactBirthdayView.setOnClickListener(null);
    llSelectContactBirthdayView = null;
    tvDeleteContactView.setOnClickListener(null);
    tvDeleteContactView = null;
  }
}
