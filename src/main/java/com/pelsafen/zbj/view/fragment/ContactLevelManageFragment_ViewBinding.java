/*
 * Binds the views of a screen with a search view, an empty-state panel, a recycler list and an app
 * bar into the fields of a ContactLevelManageFragment with Butter Knife helpers. The constructor
 * stores each view by id and sends clicks on four of them to the fragment's
 * rightNewCustomersClick: the cancel-search text, the search entry row and the two app bar
 * corners. unbind clears those fields and listeners exactly once, after which the fragment must
 * not use them.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pelsafen.zbj.R;

public class ContactLevelManageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which makes a second call throw.
   */
  private ContactLevelManageFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach the listeners after nulling
   * those fields.
   */
  private View tvCancelSearchView;

  private View llContactsSearchView;

  private View rlTopLeftView;

  private View rlTopRightView;

  /**
   * Each lookup throws and names the field when source lacks the id or the view is not of the
   * expected class, so the layout must provide every id used below.
   */
  @UiThread
  public ContactLevelManageFragment_ViewBinding(final ContactLevelManageFragment target,
      View source) {
    this.target = target;

    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    // Typed as the support library SearchView, so the layout must declare that widget class and
    // not the framework one, or the cast fails.
    target.contactSearchView = Utils.findRequiredViewAsType(source, R.id.contact_search_view, "field 'contactSearchView'", SearchView.class);
    // Both search controls and both app bar corners route to one handler, which receives the
    // clicked view to tell them apart; debouncing collapses a fast double tap into a single call.
    View view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'rightNewCustomersClick'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightNewCustomersClick(p0);
      }
    });
    target.llSearchContact = Utils.findRequiredViewAsType(source, R.id.ll_search_contact, "field 'llSearchContact'", LinearLayout.class);
    // The local view variable is reused, so each clickable view is stored in its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_contacts_search, "field 'llContactsSearch' and method 'rightNewCustomersClick'");
    target.llContactsSearch = Utils.castView(view, R.id.ll_contacts_search, "field 'llContactsSearch'", LinearLayout.class);
    llContactsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightNewCustomersClick(p0);
      }
    });
    target.rlShowSearchLayout = Utils.findRequiredViewAsType(source, R.id.rl_show_search_layout, "field 'rlShowSearchLayout'", RelativeLayout.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    // The list is an LRecyclerView; the field name mRecyclerView does not match its id
    // lRecyclerView_list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView_list, "field 'mRecyclerView'", LRecyclerView.class);
    target.llRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_recyclerView, "field 'llRecyclerView'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'rightNewCustomersClick'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightNewCustomersClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'rightNewCustomersClick'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightNewCustomersClick(p0);
      }
    });
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // Bound as a plain View with no class check, so any view under this id is accepted.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
  }

  /**
   * Because of CallSuper, an overriding subclass must call this method. The null check plus
   * clearing target up front make a repeated call fail instead of touching already released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContactLevelManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from keeping the view tree alive after unbind.
    target.tvNoNetwork = null;
    target.contactSearchView = null;
    target.tvCancelSearch = null;
    target.llSearchContact = null;
    target.llContactsSearch = null;
    target.rlShowSearchLayout = null;
    target.llNoDataRoot = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.mRecyclerView = null;
    target.llRecyclerView = null;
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
    target.rlAppBar = null;

    // Detaching each listener drops the anonymous class that captured target, so the views no
    // longer reference the fragment. These fields are never null here because the constructor
    // either sets all four or throws.
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
    llContactsSearchView.setOnClickListener(null);
    llContactsSearchView = null;
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
  }
}
