/*
 * Connects an EditCustomerFragment to the views of its inflated layout, and later disconnects it.
 * The constructor finds each required view under the root, stores it on the fragment, and wires
 * eight of them to the fragment's onViewClicked through debounced click listeners. Those eight
 * views are also kept in this object's own fields, because unbind nulls the fragment's fields
 * first and then needs the views to remove the listeners. The constructor runs once per layout,
 * and unbind may follow exactly once.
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

public class EditCustomerFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; non-null from construction until unbind, which uses a null here to reject
   * a repeated call.
   */
  private EditCustomerFragment target;

  /**
   * Each of these eight fields is paired with one listener set in the constructor and one detach
   * in unbind. The three places must change together.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View rlProvinceCityDistrictView;
  private View rlCustomerLevelView;
  private View rlCustomerTypeView;
  private View rlCustomerSourceView;
  private View rlTracerView;
  private View tvAddContactView;

  /**
   * Runs on the main thread. A lookup whose id is missing from source throws IllegalStateException
   * naming the quoted field and method, and a view of an unexpected class fails in the cast.
   * Either way, binding stops at the first problem instead of leaving some fields null.
   */
  @UiThread
  public EditCustomerFragment_ViewBinding(final EditCustomerFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The single local view is reused for each clickable lookup, so each View field must be
    // assigned before view is overwritten by the next findRequiredView.
    View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // A debounced listener ignores further taps until the main thread has processed the current
    // one. For example, two rapid taps on rl_top_left produce one onViewClicked call. The gate is
    // shared across all such listeners, so a tap on any other bound view in that window is also
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked, and the clicked view passed in is the
        // only thing that distinguishes them.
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
    // Fetched without a type, so appBarLine stays a plain View and no cast is attempted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    target.etCustomerShortName = Utils.findRequiredViewAsType(source, R.id.et_customer_short_name, "field 'etCustomerShortName'", EditText.class);
    target.tvPcd = Utils.findRequiredViewAsType(source, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_province_city_district, "field 'rlProvinceCityDistrict' and method 'onViewClicked'");
    target.rlProvinceCityDistrict = Utils.castView(view, R.id.rl_province_city_district, "field 'rlProvinceCityDistrict'", RelativeLayout.class);
    rlProvinceCityDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    target.tvCustomerLevel = Utils.findRequiredViewAsType(source, R.id.tv_customer_level, "field 'tvCustomerLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_level, "field 'rlCustomerLevel' and method 'onViewClicked'");
    target.rlCustomerLevel = Utils.castView(view, R.id.rl_customer_level, "field 'rlCustomerLevel'", RelativeLayout.class);
    rlCustomerLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_type, "field 'rlCustomerType' and method 'onViewClicked'");
    target.rlCustomerType = Utils.castView(view, R.id.rl_customer_type, "field 'rlCustomerType'", RelativeLayout.class);
    rlCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'tvCustomerSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_source, "field 'rlCustomerSource' and method 'onViewClicked'");
    target.rlCustomerSource = Utils.castView(view, R.id.rl_customer_source, "field 'rlCustomerSource'", RelativeLayout.class);
    rlCustomerSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTracer = Utils.findRequiredViewAsType(source, R.id.tv_tracer, "field 'tvTracer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tracer, "field 'rlTracer' and method 'onViewClicked'");
    target.rlTracer = Utils.castView(view, R.id.rl_tracer, "field 'rlTracer'", RelativeLayout.class);
    rlTracerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews are only located here; nothing in this class gives them an adapter or
    // layout manager.
    target.rvAssistant = Utils.findRequiredViewAsType(source, R.id.rv_assistant, "field 'rvAssistant'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "field 'tvAddContact' and method 'onViewClicked'");
    target.tvAddContact = Utils.castView(view, R.id.tv_add_contact, "field 'tvAddContact'", TextView.class);
    tvAddContactView = view;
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
    // A local copy is needed because this.target is cleared before the fragment's fields are
    // nulled through it.
    EditCustomerFragment target = this.target;
    // Calling unbind twice reaches this line with a null target and throws, so teardown mistakes
    // surface immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 30 fragment fields set in the constructor are nulled here, in the same order they were
    // bound.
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
    target.etCustomerName = null;
    target.etCustomerShortName = null;
    target.tvPcd = null;
    target.rlProvinceCityDistrict = null;
    target.etStreet = null;
    target.tvCustomerLevel = null;
    target.rlCustomerLevel = null;
    target.tvCustomerType = null;
    target.rlCustomerType = null;
    target.tvCustomerSource = null;
    target.rlCustomerSource = null;
    target.tvTracer = null;
    target.rlTracer = null;
    target.rvAssistant = null;
    target.etRemark = null;
    target.rvContact = null;
    target.tvAddContact = null;

    // Detaching uses the stored views because the fragment's copies are null by now. A listener
    // left in place would still hold the fragment through its captured reference.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    rlProvinceCityDistrictView.setOnClickListener(null);
    rlProvinceCityDistrictView = null;
    rlCustomerLevelView.setOnClickListener(null);
    rlCustomerLevelView = null;
    rlCustomerTypeView.setOnClickListener(null);
    rlCustomerTypeView = null;
    rlCustomerSourceView.setOnClickListener(null);
    rlCustomerSourceView = null;
    rlTracerView.setOnClickListener(null);
    rlTracerView = null;
    tvAddContactView.setOnClickListener(null);
    tvAddContactView = null;
  }
}
