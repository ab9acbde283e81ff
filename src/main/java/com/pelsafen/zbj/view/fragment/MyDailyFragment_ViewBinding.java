/*
 * Looks up each view the fragment needs by id inside a source view hierarchy, checks that it has
 * the expected widget type, and stores it in the fragment's fields. Six of those views also get
 * debounced click listeners, and every listener forwards to the fragment's single
 * onViewClicked(View) handler. The constructor must finish before the fragment uses any of those
 * fields. unbind undoes the work and may be called only once. The six clickable views are also
 * kept in this class's own fields, because three of them have no fragment field and unbind still
 * has to reach them.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.pelsafen.zbj.R;

/**
 * Ties one fragment instance to one set of looked-up views; the Unbinder interface lets the owner
 * release them through unbind.
 */
public class MyDailyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is how unbind tells that the
     * bindings were already released.
     */
    private MyDailyFragment target;

    /**
     * Raw references to the clickable views, kept apart from the fragment fields because unbind
     * nulls those fields before it detaches listeners.
     */
    private View rlTopLeftView;
    private View tvCanViewDailyView;
    private View rlFilterView;
    private View llNewView;
    private View llFollowView;
    private View llNoFollowView;

    /**
     * Every lookup throws if the id is missing from source or the view has the wrong class. The
     * description string names the field and method, so a layout mismatch fails here instead of as
     * a null pointer later.
     */
    @UiThread
    public MyDailyFragment_ViewBinding(final MyDailyFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
        // This view is looked up once as a plain View and then cast separately, because the same
        // object feeds both the fragment field and the listener field.
        View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
        target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
        rlTopLeftView = view;
        // The debouncing listener collapses rapid repeated taps into one call. The anonymous class
        // captures the final target, so the view holds the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls this same handler with itself as p0, so the handler
                // has to tell the sources apart.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
        target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
        target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
        target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
        // The local view variable is reused; each earlier view is already saved in its own field
        // before it is overwritten.
        view = Utils.findRequiredView(source, R.id.tv_can_view_daily, "field 'tvCanViewDaily' and method 'onViewClicked'");
        target.tvCanViewDaily = Utils.castView(view, R.id.tv_can_view_daily, "field 'tvCanViewDaily'", TextView.class);
        tvCanViewDailyView = view;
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
        // Views that need no listener take the single findRequiredViewAsType call, which looks up
        // and casts in one step. DonutProgress and LineChart come from the circleprogress and
        // MPAndroidChart libraries.
        target.dpBusinessAnalyze = Utils.findRequiredViewAsType(source, R.id.dp_business_analyze, "field 'dpBusinessAnalyze'", DonutProgress.class);
        target.tvBusinessAnalyzePercent = Utils.findRequiredViewAsType(source, R.id.tv_business_analyze_percent, "field 'tvBusinessAnalyzePercent'", TextView.class);
        target.tvBusinessAnalyzeHint = Utils.findRequiredViewAsType(source, R.id.tv_business_analyze_hint, "field 'tvBusinessAnalyzeHint'", TextView.class);
        target.tvBusinessSource = Utils.findRequiredViewAsType(source, R.id.tv_business_source, "field 'tvBusinessSource'", TextView.class);
        target.dpCustomerAnalyze = Utils.findRequiredViewAsType(source, R.id.dp_customer_analyze, "field 'dpCustomerAnalyze'", DonutProgress.class);
        target.tvCustomerAnalyzePercent = Utils.findRequiredViewAsType(source, R.id.tv_customer_analyze_percent, "field 'tvCustomerAnalyzePercent'", TextView.class);
        target.tvCustomerAnalyzeHint = Utils.findRequiredViewAsType(source, R.id.tv_customer_analyze_hint, "field 'tvCustomerAnalyzeHint'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvNoFollowerInTime = Utils.findRequiredViewAsType(source, R.id.tv_no_follower_in_time, "field 'tvNoFollowerInTime'", TextView.class);
        target.tvBusinessTrend = Utils.findRequiredViewAsType(source, R.id.tv_business_trend, "field 'tvBusinessTrend'", TextView.class);
        target.lineChartBusiness = Utils.findRequiredViewAsType(source, R.id.line_chart_business, "field 'lineChartBusiness'", LineChart.class);
        target.rbBusinessDepartmentalAverage = Utils.findRequiredViewAsType(source, R.id.rb_business_departmental_average, "field 'rbBusinessDepartmentalAverage'", RadioButton.class);
        target.rbBusinessMyData = Utils.findRequiredViewAsType(source, R.id.rb_business_my_data, "field 'rbBusinessMyData'", RadioButton.class);
        target.rgBusiness = Utils.findRequiredViewAsType(source, R.id.rg_business, "field 'rgBusiness'", RadioGroup.class);
        target.tvNewCustomerTrend = Utils.findRequiredViewAsType(source, R.id.tv_new_customer_trend, "field 'tvNewCustomerTrend'", TextView.class);
        target.lineChartNewCustomer = Utils.findRequiredViewAsType(source, R.id.line_chart_new_customer, "field 'lineChartNewCustomer'", LineChart.class);
        target.rbNewCustomerDepartmentalAverage = Utils.findRequiredViewAsType(source, R.id.rb_new_customer_departmental_average, "field 'rbNewCustomerDepartmentalAverage'", RadioButton.class);
        target.rbNewCustomerMyData = Utils.findRequiredViewAsType(source, R.id.rb_new_customer_my_data, "field 'rbNewCustomerMyData'", RadioButton.class);
        target.rgNewCustomer = Utils.findRequiredViewAsType(source, R.id.rg_new_customer, "field 'rgNewCustomer'", RadioGroup.class);
        // The description names only the method, so the fragment has no field for this row and
        // llNewView is the only reference to it; the same holds for ll_follow and ll_no_follow.
        view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
        llNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
        llFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_no_follow, "method 'onViewClicked'");
        llNoFollowView = view;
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
        MyDailyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the views be collected while the fragment object
        // lives on; fragment code that reads them after this point gets null.
        target.ivBack = null;
        target.tvTopLeft = null;
        target.rlTopLeft = null;
        target.tvTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.rlTopRight = null;
        target.appBarTopLayout = null;
        target.tvNoNetwork = null;
        target.rlAppBar = null;
        target.tvCanViewDaily = null;
        target.tvFilter = null;
        target.rlFilter = null;
        target.dpBusinessAnalyze = null;
        target.tvBusinessAnalyzePercent = null;
        target.tvBusinessAnalyzeHint = null;
        target.tvBusinessSource = null;
        target.dpCustomerAnalyze = null;
        target.tvCustomerAnalyzePercent = null;
        target.tvCustomerAnalyzeHint = null;
        target.tvNew = null;
        target.tvFollow = null;
        target.tvNoFollowerInTime = null;
        target.tvBusinessTrend = null;
        target.lineChartBusiness = null;
        target.rbBusinessDepartmentalAverage = null;
        target.rbBusinessMyData = null;
        target.rgBusiness = null;
        target.tvNewCustomerTrend = null;
        target.lineChartNewCustomer = null;
        target.rbNewCustomerDepartmentalAverage = null;
        target.rbNewCustomerMyData = null;
        target.rgNewCustomer = null;

        // Removing each listener breaks the chain from view to anonymous listener to fragment.
        // These fields are all non-null here because the constructor set all six and this code
        // runs at most once.
        rlTopLeftView.setOnClickListener(null);
        rlTopLeftView = null;
        tvCanViewDailyView.setOnClickListener(null);
        tvCanViewDailyView = null;
        rlFilterView.setOnClickListener(null);
        rlFilterView = null;
        llNewView.setOnClickListener(null);
        llNewView = null;
        llFollowView.setOnClickListener(null);
        llFollowView = null;
        llNoFollowView.setOnClickListener(null);
        llNoFollowView = null;
    }
}
