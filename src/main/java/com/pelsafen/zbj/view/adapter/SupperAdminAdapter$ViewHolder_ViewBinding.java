/*
 * Connects a SupperAdminAdapter.ViewHolder to its name and note TextViews: the constructor finds
 * each by id under the item root and stores it in the holder, and unbind nulls both fields once,
 * throwing if called again.
 */
package com.pelsafen.zbj.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class SupperAdminAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupperAdminAdapter.ViewHolder target;

  @UiThread
  public SupperAdminAdapter$ViewHolder_ViewBinding(SupperAdminAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSupperAdminName = Utils.findRequiredViewAsType(source, R.id.tv_supper_admin_name, "field 'tvSupperAdminName'", TextView.class);
    target.tvSupperAdminNote = Utils.findRequiredViewAsType(source, R.id.tv_supper_admin_note, "field 'tvSupperAdminNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupperAdminAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.tvSupperAdminName = null;
    target.tvSupperAdminNote = null;
  }
}
