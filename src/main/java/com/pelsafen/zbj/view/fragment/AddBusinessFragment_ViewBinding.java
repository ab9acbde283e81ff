/*
 * Connects the views of an add-business form layout to fields of an AddBusinessFragment, and sends
 * thirteen clickable rows and images to that fragment's single onViewClicked handler. The
 * constructor looks up each view by resource id under a source view and stores it in the fragment.
 * For each clickable view it also keeps a reference in a private field of this class. unbind
 * undoes both halves: it nulls the fragment's view fields, then removes the listeners through the
 * kept references. The constructor has to run before unbind, and unbind may succeed only once per
 * binding.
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
 * Instances are the only link between the fragment and its listener-bearing views. Callers receive
 * one as an Unbinder and release everything through unbind when the fragment's views go away.
 */
public class AddBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound-or-not flag. It is set in the constructor and cleared at the start of
   * unbind, so a second unbind call sees null and throws.
   */
  private AddBusinessFragment target;

  /**
   * Kept only so unbind can detach the click listener. By that point the fragment field for the
   * same view has already been nulled, so this is the reference still available. The twelve fields
   * below do the same for the other clickable views.
   */
  private View view2131558691;

  private View view2131559155;

  private View view2131558601;

  private View view2131558604;

  private View view2131558605;

  private View view2131558607;

  private View view2131558608;

  private View view2131558610;

  private View view2131558616;

  private View view2131558618;

  private View view2131558623;

  private View view2131558624;

  private View view2131558614;

  /**
   * Must be called on the UI thread, as the annotation states. source is the root that is
   * searched. If an id is missing under it, or a view has the wrong class, construction stops with
   * an exception that names the quoted field string.
   */
  @UiThread
  public AddBusinessFragment_ViewBinding(final AddBusinessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with the cast. The quoted text appears only in
    // the failure message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Clickable views are fetched untyped first. The same instance can then be cast into the
    // fragment field, stored here for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    view2131558691 = view;
    // Every listener in this constructor forwards to the same onViewClicked, so the fragment has
    // to tell the thirteen sources apart by the View argument it receives. The debouncing base
    // class drops a click that arrives while an earlier click from any such listener is still
    // pending, until the main thread runs its queued work. This way rapid double taps reach the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class captures target, so the view keeps the fragment reachable until
        // unbind clears this listener.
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
    // appBarLine is stored as a plain View with no cast, so any view class under that id is
    // accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    // The form's text inputs are bound without listeners. Reading what the user typed is left to
    // the fragment.
    target.etRelationCustomer = Utils.findRequiredViewAsType(source, R.id.et_relation_customer, "field 'etRelationCustomer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add_customer, "field 'llAddCustomer' and method 'onViewClicked'");
    target.llAddCustomer = Utils.castView(view, R.id.ll_add_customer, "field 'llAddCustomer'", LinearLayout.class);
    view2131558601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBusinessContact = Utils.findRequiredViewAsType(source, R.id.et_business_contact, "field 'etBusinessContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add_contact, "field 'llAddContact' and method 'onViewClicked'");
    target.llAddContact = Utils.castView(view, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact_way, "field 'llContactWay' and method 'onViewClicked'");
    target.llContactWay = Utils.castView(view, R.id.ll_contact_way, "field 'llContactWay'", LinearLayout.class);
    view2131558605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFollower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'tvFollower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follower, "field 'llFollower' and method 'onViewClicked'");
    target.llFollower = Utils.castView(view, R.id.ll_follower, "field 'llFollower'", LinearLayout.class);
    view2131558607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerLevel = Utils.findRequiredViewAsType(source, R.id.tv_customer_level, "field 'tvCustomerLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_level, "field 'llCustomerLevel' and method 'onViewClicked'");
    target.llCustomerLevel = Utils.castView(view, R.id.ll_customer_level, "field 'llCustomerLevel'", LinearLayout.class);
    view2131558608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProvinceCityDistrict = Utils.findRequiredViewAsType(source, R.id.tv_province_city_district, "field 'tvProvinceCityDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_province_city_district, "field 'llProvinceCityDistrict' and method 'onViewClicked'");
    target.llProvinceCityDistrict = Utils.castView(view, R.id.ll_province_city_district, "field 'llProvinceCityDistrict'", LinearLayout.class);
    view2131558610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    target.etBusinessDesc = Utils.findRequiredViewAsType(source, R.id.et_business_desc, "field 'etBusinessDesc'", EditText.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_type, "field 'llBusinessType' and method 'onViewClicked'");
    target.llBusinessType = Utils.castView(view, R.id.ll_business_type, "field 'llBusinessType'", LinearLayout.class);
    view2131558616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessSource = Utils.findRequiredViewAsType(source, R.id.tv_business_source, "field 'tvBusinessSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_source, "field 'llBusinessSource' and method 'onViewClicked'");
    target.llBusinessSource = Utils.castView(view, R.id.ll_business_source, "field 'llBusinessSource'", LinearLayout.class);
    view2131558618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEstimatedSalesAmount = Utils.findRequiredViewAsType(source, R.id.et_estimated_sales_amount, "field 'etEstimatedSalesAmount'", EditText.class);
    target.etCustomerRequirement = Utils.findRequiredViewAsType(source, R.id.et_customer_requirement, "field 'etCustomerRequirement'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Unlike the row layouts, the two guide views are assigned without castView. The fragment
    // fields take a bare View, whatever class the layout declares.
    view = Utils.findRequiredView(source, R.id.img_xjyw_guide1, "field 'imgGuide1' and method 'onViewClicked'");
    target.imgGuide1 = view;
    view2131558623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xjyw_guide2, "field 'imgGuide2' and method 'onViewClicked'");
    target.imgGuide2 = view;
    view2131558624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCustomerInfoMore is bound but gets no listener, so this class never routes clicks on it to
    // onViewClicked.
    target.llCustomerInfoMore = Utils.findRequiredViewAsType(source, R.id.ll_customer_info_more, "field 'llCustomerInfoMore'", LinearLayout.class);
    target.tvBusinessStage = Utils.findRequiredViewAsType(source, R.id.tv_business_stage, "field 'tvBusinessStage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_stage, "field 'llBusinessStage' and method 'onViewClicked'");
    target.llBusinessStage = Utils.castView(view, R.id.ll_business_stage, "field 'llBusinessStage'", LinearLayout.class);
    view2131558614 = view;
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
    // Copied to a local before the field is cleared, so the nulling below still has the fragment
    // to work on.
    AddBusinessFragment target = this.target;
    // A binding can be cleared only once. A repeat call fails here with a clear message rather
    // than later with a null dereference on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 39 view fields lets the fragment outlive its view hierarchy without holding on
    // to it. Any fragment code that touches these fields after unbind will see null.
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
    target.etRelationCustomer = null;
    target.llAddCustomer = null;
    target.etBusinessContact = null;
    target.llAddContact = null;
    target.tvContactWay = null;
    target.llContactWay = null;
    target.tvFollower = null;
    target.llFollower = null;
    target.tvCustomerLevel = null;
    target.llCustomerLevel = null;
    target.tvProvinceCityDistrict = null;
    target.llProvinceCityDistrict = null;
    target.etStreet = null;
    target.etBusinessDesc = null;
    target.tvBusinessType = null;
    target.llBusinessType = null;
    target.tvBusinessSource = null;
    target.llBusinessSource = null;
    target.etEstimatedSalesAmount = null;
    target.etCustomerRequirement = null;
    target.etRemark = null;
    target.imgGuide1 = null;
    target.imgGuide2 = null;
    target.llCustomerInfoMore = null;
    target.tvBusinessStage = null;
    target.llBusinessStage = null;

    // Listeners are removed through the kept references because the fragment fields were just
    // nulled. Without this, each view would keep its anonymous listener, and through it the
    // fragment.
    view2131558691.setOnClickListener(null);
    view2131558691 = null;
    view2131559155.setOnClickListener(null);
    view2131559155 = null;
    view2131558601.setOnClickListener(null);
    view2131558601 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;
    view2131558605.setOnClickListener(null);
    view2131558605 = null;
    view2131558607.setOnClickListener(null);
    view2131558607 = null;
    view2131558608.setOnClickListener(null);
    view2131558608 = null;
    view2131558610.setOnClickListener(null);
    view2131558610 = null;
    view2131558616.setOnClickListener(null);
    view2131558616 = null;
    view2131558618.setOnClickListener(null);
    view2131558618 = null;
    view2131558623.setOnClickListener(null);
    view2131558623 = null;
    view2131558624.setOnClickListener(null);
    view2131558624 = null;
    view2131558614.setOnClickListener(null);
    // After this the binding holds no views and no fragment, so dropping it frees nothing else.
    view2131558614 = null;
  }
}
