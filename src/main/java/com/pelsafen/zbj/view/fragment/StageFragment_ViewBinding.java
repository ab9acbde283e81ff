/*
 * Wires StageFragment's views to an inflated layout. The constructor looks up each required view
 * by id, casts it into the fragment's fields and attaches a debounced click listener to the stage
 * label that forwards to onViewClicked. unbind later clears those fields and the listener, so the
 * fragment no longer holds the view tree.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class StageFragment_ViewBinding implements Unbinder {
  private StageFragment target;

  /**
   * Keeps the stage label so unbind can still remove its click listener after the fragment's
   * tvStage field has been nulled.
   */
  private View view2131558663;

  @UiThread
  public StageFragment_ViewBinding(final StageFragment target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // tvStage is looked up as a plain View first because the same instance serves as both the
    // bound field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_stage, "field 'tvStage' and method 'onViewClicked'");
    target.tvStage = Utils.castView(view, R.id.tv_stage, "field 'tvStage'", TextView.class);
    view2131558663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.tvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageFragment target = this.target;
    // unbind may run only once: target is nulled on the first call, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvStage = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.tvNoDataBtn = null;
    target.llNoDataRoot = null;

    view2131558663.setOnClickListener(null);
    view2131558663 = null;
  }
}
