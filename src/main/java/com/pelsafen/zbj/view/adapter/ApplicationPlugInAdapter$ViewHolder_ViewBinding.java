/*
 * Connects the five TextView fields of ApplicationPlugInAdapter.ViewHolder to the views of an
 * inflated plug-in item, and disconnects them again. ButterKnife.bind in the holder's constructor
 * leads to this constructor, which looks up each view by resource id.
 */
package com.pelsafen.zbj.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class ApplicationPlugInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplicationPlugInAdapter.ViewHolder target;

  @UiThread
  public ApplicationPlugInAdapter$ViewHolder_ViewBinding(ApplicationPlugInAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView; the
    // quoted text names the field in that error.
    target.tvModuleType = Utils.findRequiredViewAsType(source, R.id.tv_module_type, "field 'tvModuleType'", TextView.class);
    target.tvApplicationName = Utils.findRequiredViewAsType(source, R.id.tv_application_name, "field 'tvApplicationName'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_buy_time_limit, "field 'tvTimeLimit'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationPlugInAdapter.ViewHolder target = this.target;
    // Because the first unbind nulls target, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModuleType = null;
    target.tvApplicationName = null;
    target.tvTimeLimit = null;
    target.tvUserNumber = null;
    target.tvRemark = null;
  }
}
