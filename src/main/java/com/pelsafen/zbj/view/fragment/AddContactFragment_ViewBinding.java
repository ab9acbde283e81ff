/*
 * Connects AddContactFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the fragment. For six clickable views it installs
 * a debouncing listener that forwards to target.onViewClicked. Those six views are also kept in
 * fields here so unbind can later detach their listeners. unbind nulls every fragment field and
 * then removes the listeners; it works once, and a second call throws.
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

/**
 * Binds the views and clicks of AddContactFragment by id and clears them on unbind.
 */
public class AddContactFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private AddContactFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those fields before it removes the
   * listeners.
   */
  private View rlTopRightView;
  private View llRelateCustomerView;
  private View ivInputContactNameView;
  private View llSexView;
  private View llBirthdayView;
  private View rlTopLeftView;

  /**
   * Runs on the UI thread with a fully inflated source; each required lookup throws if its id is
   * absent, naming the field in the message.
   */
  @UiThread
  public AddContactFragment_ViewBinding(final AddContactFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // Bound as a plain View, so no cast is done and any view type with this id works.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The description names both the field and the method, so an error for a missing id points to
    // both users of the view.
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_relate_customer, "field 'llRelateCustomer' and method 'onViewClicked'");
    target.llRelateCustomer = Utils.castView(view, R.id.ll_relate_customer, "field 'llRelateCustomer'", LinearLayout.class);
    llRelateCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_input_contact_name, "field 'ivInputContactName' and method 'onViewClicked'");
    // Despite its name this is cast to LinearLayout, so the layout element with this id must be a
    // LinearLayout or castView throws.
    target.ivInputContactName = Utils.castView(view, R.id.iv_input_contact_name, "field 'ivInputContactName'", LinearLayout.class);
    ivInputContactNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etHobby = Utils.findRequiredViewAsType(source, R.id.et_hobby, "field 'etHobby'", EditText.class);
    target.tvRelateCustomer = Utils.findRequiredViewAsType(source, R.id.tv_relate_customer, "field 'tvRelateCustomer'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // No fragment field uses this view, only the click handler, so it is stored only in
    // rlTopLeftView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "method 'onViewClicked'");
    rlTopLeftView = view;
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
    AddContactFragment target = this.target;
    // Fails loudly on a second unbind instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoNetwork = null;
    target.tvTitle = null;
    target.ivTopRight = null;
    target.tvTopRight = null;
    target.rlTopRightSecondary = null;
    target.ivTopRightSecondary = null;
    target.rlAppBar = null;
    target.rlAppBarContent = null;
    target.appBarLine = null;
    target.ivBack = null;
    target.tvTopLeft = null;
    target.rlTopRight = null;
    target.llRelateCustomer = null;
    target.etContactName = null;
    target.ivInputContactName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.etTelephone = null;
    target.etMail = null;
    target.etWechat = null;
    target.etQq = null;
    target.etHobby = null;
    target.tvRelateCustomer = null;
    target.etRemark = null;

    // Uses the views stored here, since the fragment's fields were nulled just above.
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    llRelateCustomerView.setOnClickListener(null);
    llRelateCustomerView = null;
    ivInputContactNameView.setOnClickListener(null);
    ivInputContactNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
  }
}
