/*
 * Binds ContactWarmingActivity's view fields and its click handler. The constructors look up each
 * id under a source view (by default the window's decor view), cast the view to the field's type
 * and assign it. The rl_top_left view also gets a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this by nulling every field and detaching that listener, and it
 * may run only once.
 */
package com.pelsafen.zbj.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class ContactWarmingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ContactWarmingActivity target;

  /**
   * Keeps the rl_top_left view so unbind can remove the click listener set on it.
   */
  private View view2131558691;

  @UiThread
  public ContactWarmingActivity_ViewBinding(ContactWarmingActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run and every id
    // must be in that content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactWarmingActivity_ViewBinding(final ContactWarmingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another class; the quoted field name
    // goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    view2131558691 = view;
    // The debouncing listener drops rapid repeat clicks and passes the rest to doClick, so
    // onViewClicked receives the rl_top_left view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    target.rlAppBarContent = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'rlAppBarContent'", RelativeLayout.class);
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactWarmingActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener drops the anonymous listener's hold on the activity through target.
    view2131558691.setOnClickListener(null);
    view2131558691 = null;
  }
}
