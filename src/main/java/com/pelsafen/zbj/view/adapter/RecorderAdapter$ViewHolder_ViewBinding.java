/*
 * Connects a RecorderAdapter.ViewHolder to the views of one recorder item. The constructor finds
 * the delete icon, time text, length bar and animation view by id under the given root and stores
 * them in the holder; unbind later nulls the same fields.
 */
package com.pelsafen.zbj.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class RecorderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecorderAdapter.ViewHolder target;

  @UiThread
  public RecorderAdapter$ViewHolder_ViewBinding(RecorderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivDeleteRecorder = Utils.findRequiredViewAsType(source, R.id.iv_delete_recorder, "field 'ivDeleteRecorder'", ImageView.class);
    target.seconds = Utils.findRequiredViewAsType(source, R.id.tv_recorder_time, "field 'seconds'", TextView.class);
    // length and mAnimView use the untyped lookup and stay plain View; any missing id fails with a
    // message quoting the field name.
    target.length = Utils.findRequiredView(source, R.id.ll_recorder_length, "field 'length'");
    target.mAnimView = Utils.findRequiredView(source, R.id.id_recorder_anim, "field 'mAnimView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecorderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeleteRecorder = null;
    target.seconds = null;
    target.length = null;
    target.mAnimView = null;
  }
}
