/*
 * Looks up seven views of MainActivity and stores them in its fields: the new-message marker, four
 * tab radio buttons, the group holding them and the fragment container. No click listeners are
 * set, so unbind only has to null those fields. A binding is single-use: after unbind the target
 * is gone and a second unbind throws.
 */
package com.pelsafen.zbj.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views of MainActivity by id and clears them on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the views are only found after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is missing. The AsType
    // variants also throw when the view is not of the given class; isNewMessage is stored as a
    // plain View, so any type matches it.
    target.isNewMessage = Utils.findRequiredView(source, R.id.is_new_message, "field 'isNewMessage'");
    target.rbAddressList = Utils.findRequiredViewAsType(source, R.id.rb_address_list, "field 'rbAddressList'", RadioButton.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'rbMe'", RadioButton.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call is an
    // error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    target.isNewMessage = null;
    target.rbAddressList = null;
    target.rbHome = null;
    target.rbMe = null;
    target.rbMessage = null;
    target.rgTab = null;
    target.fragmentContainer = null;
  }
}
