/*
 * Connects the contract form's views to an AddOrderContractFragment and sends taps on its rows and
 * header buttons to that fragment. The constructor finds every required view under the root and
 * assigns it to a fragment field, including two RecyclerViews. For ten clickable containers it
 * also stores the view here and attaches a debounced listener that calls the fragment's shared
 * onViewClicked(View). unbind must be called once, after the fragment stops using its views: it
 * clears each fragment field, then detaches and drops the ten listeners.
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

public class AddOrderContractFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind call. unbind swaps it to null so that a
   * second call can be refused.
   */
  private AddOrderContractFragment target;

  /**
   * The ten View fields from here down each remember one clicked container. They exist so unbind
   * can remove the listener from the same instance the constructor set it on.
   */
  private View view2131296867;

  private View view2131296878;

  private View view2131297040;

  private View view2131296974;

  private View view2131297028;

  private View view2131297029;

  private View view2131297071;

  private View view2131297057;

  private View view2131297017;

  private View view2131297002;

  /**
   * Must be called on the main thread, after source's layout has been inflated. Each lookup throws
   * IllegalStateException with the quoted field description if the id is absent or the view has
   * another class, so the binding fails at once rather than leaving a null field.
   */
  @UiThread
  public AddOrderContractFragment_ViewBinding(final AddOrderContractFragment target, View source) {
    this.target = target;

    // This local is reused for each clickable container, fetched untyped so that a single instance
    // can be cast for the fragment field, remembered for unbind, and given its listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    view2131296867 = view;
    // The debounced listener discards a tap that arrives before the previous tap's re-enable has
    // run on the main thread. A quick double tap on the header button is therefore delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked with the tapped view. Adding another
        // clickable row means adding a case for its view in that method.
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
    // appBarLine is stored as a plain View with no cast, so its class in the layout can change
    // freely.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    // Each picker row from here on has a TextView holding the value and a LinearLayout around it.
    // Only the LinearLayout receives the click listener.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_name, "field 'llCustomerName' and method 'onViewClicked'");
    target.llCustomerName = Utils.castView(view, R.id.ll_customer_name, "field 'llCustomerName'", LinearLayout.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business, "field 'llBusiness' and method 'onViewClicked'");
    target.llBusiness = Utils.castView(view, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount is an EditText with no listener. It therefore has no remembered View field, and
    // unbind only nulls it on the fragment.
    target.etContractAmount = Utils.findRequiredViewAsType(source, R.id.et_contract_amount, "field 'etContractAmount'", EditText.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onViewClicked'");
    target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onViewClicked'");
    target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_date, "field 'llSignDate' and method 'onViewClicked'");
    target.llSignDate = Utils.castView(view, R.id.ll_sign_date, "field 'llSignDate'", LinearLayout.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignPerson = Utils.findRequiredViewAsType(source, R.id.tv_sign_person, "field 'tvSignPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_person, "field 'llSignPerson' and method 'onViewClicked'");
    target.llSignPerson = Utils.castView(view, R.id.ll_sign_person, "field 'llSignPerson'", LinearLayout.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onViewClicked'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Only the RecyclerViews' references are bound here; the shown code sets no adapter or layout
    // manager on them.
    target.rvScheme = Utils.findRequiredViewAsType(source, R.id.rv_scheme, "field 'rvScheme'", RecyclerView.class);
    // The receive-money container is a RelativeLayout rather than a LinearLayout, and its cast
    // uses that class. Changing its tag in the layout without changing this cast makes binding
    // throw.
    view = Utils.findRequiredView(source, R.id.rl_receive_money_scheme, "field 'rlReceiveMoneyScheme' and method 'onViewClicked'");
    target.rlReceiveMoneyScheme = Utils.castView(view, R.id.rl_receive_money_scheme, "field 'rlReceiveMoneyScheme'", RelativeLayout.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The attachment list is bound last and gets no listener, so unbind only nulls its field.
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work marks this binder as spent even if a later line
    // throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment
    // survives, and makes later field use fail fast.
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
    target.tvCustomerName = null;
    target.llCustomerName = null;
    target.tvBusiness = null;
    target.llBusiness = null;
    target.etContractAmount = null;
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
    target.rvScheme = null;
    target.rlReceiveMoneyScheme = null;
    target.rvAttachment = null;

    // Each anonymous listener holds the fragment through the captured target. Setting it to null
    // cuts that link from the views, and nulling the field releases the view from this binder.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
  }
}
