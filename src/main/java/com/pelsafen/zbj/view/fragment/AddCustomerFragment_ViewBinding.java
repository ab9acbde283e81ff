/*
 * Connects the customer form's views to an AddCustomerFragment and routes taps on its rows back to
 * that fragment. The constructor finds each required view under the given root and stores it in a
 * field on the fragment. For ten clickable containers it also keeps its own reference and installs
 * a debounced listener that forwards to the fragment's single onViewClicked(View). unbind reverses
 * both steps: it nulls every fragment field and detaches those ten listeners, and it works only
 * once per instance. The constructor must run after the layout exists and before the fragment
 * reads its fields, and unbind must run once the fragment is finished with its views.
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

public class AddCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and read by unbind, which nulls it first. That null is how a repeated
   * unbind call is detected.
   */
  private AddCustomerFragment target;

  /**
   * Each of the ten View fields below holds the exact instance that got a click listener in the
   * constructor. It is kept untyped only so unbind can detach that listener later; there is one
   * field per clickable container.
   */
  private View view2131296867;

  private View view2131296878;

  private View view2131296966;

  private View view2131296968;

  private View view2131297073;

  private View view2131297070;

  private View view2131297063;

  private View view2131297095;

  private View view2131297059;

  private View view2131297016;

  /**
   * Must run on the main thread, with source being a root that contains every id below. A missing
   * id, or a view of the wrong class, makes the ButterKnife lookup throw IllegalStateException
   * naming the quoted field. So removing or retyping any of these views in the layout fails here
   * at bind time, not at first use.
   */
  @UiThread
  public AddCustomerFragment_ViewBinding(final AddCustomerFragment target, View source) {
    this.target = target;

    // This local is reused for each clickable view. The view is first fetched untyped so that one
    // instance can be cast into the fragment field, saved in its matching View field, and given a
    // listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    view2131296867 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable step has run on the main thread. A fast double tap on this row therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners in this constructor call this same method and pass the tapped view.
        // onViewClicked can tell the rows apart only through p0, for example by its id, so a new
        // clickable row needs a matching case there.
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
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.etCustomer = Utils.findRequiredViewAsType(source, R.id.et_customer, "field 'etCustomer'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add_contact, "field 'llAddContact' and method 'onViewClicked'");
    target.llAddContact = Utils.castView(view, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each picker row pairs a TextView that shows the value with the LinearLayout
    // around it. Only the container gets a listener; the TextView is stored without one.
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact_way, "field 'llContactWay' and method 'onViewClicked'");
    target.llContactWay = Utils.castView(view, R.id.ll_contact_way, "field 'llContactWay'", LinearLayout.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFollower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'tvFollower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follower, "field 'llFollower' and method 'onViewClicked'");
    target.llFollower = Utils.castView(view, R.id.ll_follower, "field 'llFollower'", LinearLayout.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_level, "field 'llLevel' and method 'onViewClicked'");
    target.llLevel = Utils.castView(view, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_source, "field 'llSource' and method 'onViewClicked'");
    target.llSource = Utils.castView(view, R.id.ll_source, "field 'llSource'", LinearLayout.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProvinceCityDistrict = Utils.findRequiredViewAsType(source, R.id.tv_province_city_district, "field 'tvProvinceCityDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_province_city_district, "field 'llProvinceCityDistrict' and method 'onViewClicked'");
    target.llProvinceCityDistrict = Utils.castView(view, R.id.ll_province_city_district, "field 'llProvinceCityDistrict'", LinearLayout.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four EditTexts take typed input and get no listener. They therefore have no saved View
    // field, and unbind only nulls them on the fragment.
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    target.etBusinessDesc = Utils.findRequiredViewAsType(source, R.id.et_business_desc, "field 'etBusinessDesc'", EditText.class);
    target.etEstimatedSalesAmount = Utils.findRequiredViewAsType(source, R.id.et_estimated_sales_amount, "field 'etEstimatedSalesAmount'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvBusinessStage = Utils.findRequiredViewAsType(source, R.id.tv_business_stage, "field 'tvBusinessStage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_stage, "field 'llBusinessStage' and method 'onViewClicked'");
    target.llBusinessStage = Utils.castView(view, R.id.ll_business_stage, "field 'llBusinessStage'", LinearLayout.class);
    view2131297016 = view;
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
    AddCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the per-field work, so this binder counts as cleared even if a
    // later step throws.
    this.target = null;

    // Nulling the fragment's fields releases its hold on the old view tree while the fragment
    // object lives on. Any later access through these fields fails with NullPointerException
    // instead of touching detached views.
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
    target.etCustomer = null;
    target.etContact = null;
    target.llAddContact = null;
    target.tvContactWay = null;
    target.llContactWay = null;
    target.tvFollower = null;
    target.llFollower = null;
    target.tvLevel = null;
    target.llLevel = null;
    target.tvSource = null;
    target.llSource = null;
    target.tvType = null;
    target.llType = null;
    target.tvProvinceCityDistrict = null;
    target.llProvinceCityDistrict = null;
    target.etStreet = null;
    target.etBusinessDesc = null;
    target.etEstimatedSalesAmount = null;
    target.etRemark = null;
    target.tvBusinessStage = null;
    target.llBusinessStage = null;

    // Each listener is an anonymous class that captured the fragment through the final target
    // parameter. Detaching it removes the views' path back to the fragment, and nulling the saved
    // field drops this binder's hold on the view.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
  }
}
