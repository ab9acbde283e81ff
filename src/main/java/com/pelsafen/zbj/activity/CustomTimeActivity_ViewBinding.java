/*
 * Connects CustomTimeActivity's annotated view fields to the views in its layout and sends clicks
 * on the four clickable containers to its onViewClicked. The constructor looks up each view by id
 * and fails if one is missing or of the wrong type. It also keeps its own references to the four
 * clickable views so that unbind can detach their listeners later. unbind clears every field it
 * set on the activity and every listener it installed, and it can succeed only once per instance.
 */
package com.pelsafen.zbj.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class CustomTimeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private CustomTimeActivity target;

    /**
     * Held only so unbind can remove the click listeners from these same views.
     */
    private View rlTopLeftView;
    private View rlTopRightView;
    private View llStartTimeView;
    private View llEndTimeView;

    @UiThread
    public CustomTimeActivity_ViewBinding(CustomTimeActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomTimeActivity_ViewBinding(final CustomTimeActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
        // Clickable views are fetched untyped first so the same reference can be cast into the
        // field and also given a listener. The message names both the field and the method for the
        // failure report.
        View view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
        target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
        rlTopLeftView = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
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
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
        // Requested as a plain View, so no type check is made for appBarLine.
        target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
        target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
        target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        llStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        llEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomTimeActivity target = this.target;
        // A second unbind throws, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference on the activity so that none of them outlives this binding.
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
        target.tvStartTime = null;
        target.llStartTime = null;
        target.tvEndTime = null;
        target.llEndTime = null;

        // Listeners are removed as well because each one holds the target captured in the
        // constructor, which would otherwise keep the activity reachable from its views.
        rlTopLeftView.setOnClickListener(null);
        rlTopLeftView = null;
        rlTopRightView.setOnClickListener(null);
        rlTopRightView = null;
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llEndTimeView.setOnClickListener(null);
        llEndTimeView = null;
    }
}
