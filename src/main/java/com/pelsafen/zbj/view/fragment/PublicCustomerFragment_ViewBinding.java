/*
 * Connects a customer-list fragment to its layout. The layout has a title bar, a search row, a
 * filter panel, a list, a no-data area and a bottom bar for multi-select. The constructor finds
 * each required view by id under the source view and assigns it to the fragment. Nine views are
 * given debounced click listeners that all call the fragment's onViewClicked, and each of those
 * nine is also stored privately so that unbind can remove its listener. Construction belongs on
 * the UI thread once the layout exists. Unbind clears the fragment's fields and the listeners, and
 * it throws if it is called again.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pelsafen.zbj.R;

public class PublicCustomerFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment until the first unbind. It being null means the bindings are gone.
   */
  private PublicCustomerFragment target;

  /**
   * These are the nine click sources, kept as plain Views so unbind can detach them without going
   * through the fragment's nulled fields.
   */
  private View rlTopLeftView;
  private View rlTopRightView;
  private View tvCancelSearchView;
  private View rlSearchView;
  private View rlFilterView;
  private View ckbSelectAllView;
  private View tvConfirmSelectView;
  private View tvCancelView;
  private View tvSureView;

  /**
   * A missing id or an unexpected view class throws inside Utils, and the message includes the
   * quoted field name. Every view listed here must therefore be present in the layout this
   * fragment inflates, including the filter panel and the selection bar.
   */
  @UiThread
  public PublicCustomerFragment_ViewBinding(final PublicCustomerFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The view is found once as a plain View and then cast, so the same instance serves the typed
    // field, the private listener field and setOnClickListener.
    View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // All nine listeners share DebouncingOnClickListener's single enabled flag. For example, if
    // the user taps rl_search and then tv_sure before the re-enable post runs, only rl_search
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source funnels into this one method with the clicked view, so adding a new
        // clickable id here also requires handling it in the fragment.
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
    // Bound without a type check, so any View under this id is accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    // SearchView is the support-library class imported above, so the layout must use that class
    // and not the framework SearchView.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    // The cancel-search text is both stored in a field and wired as a click source.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.rvSelectedCondition = Utils.findRequiredViewAsType(source, R.id.rv_selected_condition, "field 'rvSelectedCondition'", RecyclerView.class);
    target.llShowCondition = Utils.findRequiredViewAsType(source, R.id.ll_show_condition, "field 'llShowCondition'", LinearLayout.class);
    // The list is bound as LRecyclerView and not a plain RecyclerView, so the layout element under
    // this id must be that class.
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", LRecyclerView.class);
    // CompoundButton toggles its checked state before it calls the click listener. onViewClicked
    // therefore sees the new state, and a click dropped by debouncing still leaves the box
    // toggled.
    view = Utils.findRequiredView(source, R.id.ckb_select_all, "field 'ckbSelectAll' and method 'onViewClicked'");
    target.ckbSelectAll = Utils.castView(view, R.id.ckb_select_all, "field 'ckbSelectAll'", CheckBox.class);
    ckbSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    // The confirm-selection text sits beside tv_select_count in the selection bar. Only the
    // confirm view is clickable.
    view = Utils.findRequiredView(source, R.id.tv_confirm_select, "field 'tvConfirmSelect' and method 'onViewClicked'");
    target.tvConfirmSelect = Utils.castView(view, R.id.tv_confirm_select, "field 'tvConfirmSelect'", TextView.class);
    tvConfirmSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectAction = Utils.findRequiredViewAsType(source, R.id.ll_select_action, "field 'llSelectAction'", LinearLayout.class);
    // The filter's two lists are bound only as fields. Clicks inside them are not routed through
    // onViewClicked by this class.
    target.rvFilterLeft = Utils.findRequiredViewAsType(source, R.id.rv_filter_left, "field 'rvFilterLeft'", RecyclerView.class);
    target.rvFilterRight = Utils.findRequiredViewAsType(source, R.id.rv_filter_right, "field 'rvFilterRight'", RecyclerView.class);
    // Cancel and sure are the last two click sources, and both are in the filter panel's bottom
    // bar.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCancelSure = Utils.findRequiredViewAsType(source, R.id.ll_cancel_sure, "field 'llCancelSure'", LinearLayout.class);
    // This is the last lookup. If any earlier required view is missing, construction stops at that
    // lookup and later fields stay unassigned.
    target.rlRootFilter = Utils.findRequiredViewAsType(source, R.id.rl_root_filter, "field 'rlRootFilter'", RelativeLayout.class);
  }

  /**
   * This must run once, after binding. On a second call, target is already null and the method
   * throws IllegalStateException before touching anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublicCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures that a partly finished unbind cannot be repeated silently.
    this.target = null;

    // Nulling all 39 bound fields keeps the fragment from holding views that belong to a destroyed
    // layout.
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
    target.searchView = null;
    target.tvCancelSearch = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.tvFilter = null;
    target.rlFilter = null;
    target.llTab = null;
    target.llNoDataRoot = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.tvTotalNum = null;
    target.rvSelectedCondition = null;
    target.llShowCondition = null;
    target.rvAll = null;
    target.ckbSelectAll = null;
    target.tvSelectCount = null;
    target.tvConfirmSelect = null;
    target.llSelectAction = null;
    target.rvFilterLeft = null;
    target.rvFilterRight = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llCancelSure = null;
    target.rlRootFilter = null;

    // Each of the nine anonymous listeners holds the fragment. Detaching them breaks that link and
    // stops stale clicks from calling onViewClicked on an unbound fragment.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    ckbSelectAllView.setOnClickListener(null);
    ckbSelectAllView = null;
    tvConfirmSelectView.setOnClickListener(null);
    tvConfirmSelectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
