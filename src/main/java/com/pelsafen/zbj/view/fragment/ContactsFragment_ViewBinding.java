/*
 * Connects a ContactsFragment to its inflated layout. The constructor looks up each view by
 * resource id inside the given source view and stores it in the matching fragment field. It also
 * hooks two of those views to the fragment's rightNewCustomersClick handler. The binder keeps the
 * fragment and the two clickable views in its own fields so that unbind can later null every
 * fragment field and remove both listeners. Construction needs the layout to exist already, and
 * unbind may succeed only once per binder.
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

public class ContactsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ContactsFragment target;

  /**
   * Cancel-search text view, kept only so that unbind can remove its click listener.
   */
  private View view2131558773;

  /**
   * Contacts-search layout, kept for the same reason as the field above.
   */
  private View view2131558775;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is absent
    // from source or the view is not of the given class. A layout change therefore breaks here
    // rather than as a later null field.
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.contactSearchView = Utils.findRequiredViewAsType(source, R.id.contact_search_view, "field 'contactSearchView'", SearchView.class);
    // Looked up first as a plain View because it needs both a typed field and a click listener.
    // The quoted text names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'rightNewCustomersClick'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    view2131558773 = view;
    // The debouncing listener drops clicks that follow too closely, so a quick double tap reaches
    // the handler once. The handler receives the clicked view, which is how it can tell this view
    // apart from llContactsSearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightNewCustomersClick(p0);
      }
    });
    target.llSearchContact = Utils.findRequiredViewAsType(source, R.id.ll_search_contact, "field 'llSearchContact'", LinearLayout.class);
    // Same pattern as tvCancelSearch, so both views share one click handler.
    view = Utils.findRequiredView(source, R.id.ll_contacts_search, "field 'llContactsSearch' and method 'rightNewCustomersClick'");
    target.llContactsSearch = Utils.castView(view, R.id.ll_contacts_search, "field 'llContactsSearch'", LinearLayout.class);
    view2131558775 = view;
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView_list, "field 'mRecyclerView'", LRecyclerView.class);
    target.llRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_recyclerView, "field 'llRecyclerView'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.rlTopLeft = Utils.findRequiredViewAsType(source, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    // appBarLine is bound as a plain View, with no type check.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binder stops referencing the fragment even
    // though the local copy is still used below.
    this.target = null;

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

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable. The stored view references are then dropped as well.
    view2131558773.setOnClickListener(null);
    view2131558773 = null;
    view2131558775.setOnClickListener(null);
    view2131558775 = null;
  }
}
