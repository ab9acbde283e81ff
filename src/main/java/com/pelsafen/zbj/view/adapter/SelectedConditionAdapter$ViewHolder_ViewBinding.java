/*
 * Connects a SelectedConditionAdapter.ViewHolder to the single condition label in its item view:
 * the constructor finds the TextView by id and stores it in the holder, failing with the field
 * name if it is absent, and unbind clears it.
 */
package com.pelsafen.zbj.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class SelectedConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedConditionAdapter.ViewHolder target;

  @UiThread
  public SelectedConditionAdapter$ViewHolder_ViewBinding(SelectedConditionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvConditionName = Utils.findRequiredViewAsType(source, R.id.tv_task_selector_condition, "field 'tvConditionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedConditionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConditionName = null;
  }
}
