/*
 * Binds fifteen views of SettingActivity into its fields, covering the whole top bar plus the
 * data-backup and about rows. Clicks on the top-left area, data backup and about all go to the
 * activity's onViewClicked, which must tell them apart by id. The three clickable views are also
 * kept here so unbind can remove their listeners after nulling all fifteen fields. A binding is
 * single-use; once unbind has run, a second call throws.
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

/**
 * Binds the views and clicks of SettingActivity by id and clears them on unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Needed because unbind nulls the activity's fields before it detaches these listeners.
   */
  private View rlTopLeftView;
  private View llDataBackupsView;
  private View llAboutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the search root, so build this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has another class, naming the
    // field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    // appBarLine is a plain View, so only its presence is checked, not its type.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    // A single lookup feeds both the field and the listener; the description covers both uses.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // The debouncing listener drops a click that follows another too soon, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    // The data-backup row follows the same find, cast, store and listen sequence as the top-left
    // area.
    view = Utils.findRequiredView(source, R.id.ll_data_backups, "field 'llDataBackups' and method 'onViewClicked'");
    target.llDataBackups = Utils.castView(view, R.id.ll_data_backups, "field 'llDataBackups'", LinearLayout.class);
    llDataBackupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The about row is the last clickable view; all three share the one handler.
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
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
    SettingActivity target = this.target;
    // Setting target to null first marks the binding as cleared, so any further unbind hits the
    // check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field written by the constructor is nulled so the activity no longer keeps these
    // views.
    target.ivBack = null;
    target.ivTopRight = null;
    target.ivTopRightSecondary = null;
    target.rlTopRight = null;
    target.rlTopRightSecondary = null;
    target.rlAppBarContent = null;
    target.rlAppBar = null;
    target.appBarLine = null;
    target.rlTopLeft = null;
    target.tvTitle = null;
    target.tvTopLeft = null;
    target.tvTopRight = null;
    target.tvNoNetwork = null;
    target.llDataBackups = null;
    target.llAbout = null;

    // Removing each listener drops its anonymous class and the reference it holds to the activity.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    llDataBackupsView.setOnClickListener(null);
    llDataBackupsView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
  }
}
