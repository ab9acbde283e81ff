/*
 * Binds the views of a second fragment's layout the same way: it looks up each id, checks the
 * widget type, stores the view in the fragment's field, and attaches a debounced listener to nine
 * of them. Those nine views are the top bar buttons, search cancel, search, filter, select-all,
 * confirm-select, cancel and sure, and all of them call the fragment's one onViewClicked(View).
 * The lookups include a support SearchView, a third-party LRecyclerView, three plain RecyclerViews
 * and a CheckBox, so the layout has to declare exactly those classes. The constructor has to run
 * before the fragment reads its fields, and unbind must come after it and only once.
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

/**
 * Holds the bound fragment and the nine clickable views; the Unbinder interface lets the owner
 * release them.
 */
public class NewPublicCustomerFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private NewPublicCustomerFragment target;

    /**
     * Each clickable view is saved here as well as in the fragment, so unbind can still remove its
     * listener after the fragment fields are nulled.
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
     * The ids are resolved in order. The first missing or mistyped view throws and aborts
     * construction, which leaves the fields assigned before it set on the fragment.
     */
    @UiThread
    public NewPublicCustomerFragment_ViewBinding(final NewPublicCustomerFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
        // The lookup and the cast are separate steps so the raw View can be stored for unbind and
        // given the listener, while the fragment gets the typed RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
        target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
        rlTopLeftView = view;
        // Repeated taps before the debounce resets are dropped. The anonymous listener captures
        // target, so until unbind the view keeps the fragment reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners send the clicked view here, so the fragment's handler is
                // where one button is told apart from another.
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
        // appBarLine uses findRequiredView with no cast, so the layout may use any View subclass
        // for this id.
        target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
        target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
        target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
        // The cast is to the support-library SearchView, so a layout that declares the framework
        // SearchView fails this check and throws.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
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
        target.llShowCondition = Utils.findRequiredViewAsType(source, R.id.ll_show_condition, "field 'llShowCondition'", LinearLayout.class);
        // rvAll must be the LRecyclerView class, while the filter and condition lists below are
        // plain RecyclerViews.
        target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", LRecyclerView.class);
        // On a CheckBox the click listener runs after Android toggles the checked state, so the
        // handler sees the new value of ckbSelectAll.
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
        target.rvFilterLeft = Utils.findRequiredViewAsType(source, R.id.rv_filter_left, "field 'rvFilterLeft'", RecyclerView.class);
        target.rvFilterRight = Utils.findRequiredViewAsType(source, R.id.rv_filter_right, "field 'rvFilterRight'", RecyclerView.class);
        // Cancel and sure both go to the same handler as every other button; only the view passed
        // as p0 tells them apart.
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
        target.rlRootFilter = Utils.findRequiredViewAsType(source, R.id.rl_root_filter, "field 'rlRootFilter'", RelativeLayout.class);
        target.rvSelectedCondition = Utils.findRequiredViewAsType(source, R.id.rv_selected_condition, "field 'rvSelectedCondition'", RecyclerView.class);
    }

    /**
     * The target field is read and then nulled before any other work, so a repeated call throws
     * "Bindings already cleared." instead of touching released views.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewPublicCustomerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty-nine fragment fields are set to null, and fragment code that runs after this
        // sees null rather than detached views.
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
        target.rvSelectedCondition = null;

        // Each of the nine saved views drops its listener and is then forgotten, which releases
        // the last references this class holds to the fragment's views.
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
