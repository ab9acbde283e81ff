/*
 * Binds the fragment's detail text views from the inflated layout passed as source and sends
 * debounced clicks on the edit view to the fragment's onViewClicked(View). Each lookup throws
 * IllegalStateException if its id is missing or the view is not a TextView. The edit view is kept
 * here so that unbind, which may run once, can detach its listener after nulling the fragment's
 * fields.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

/**
 * Binds the views and clicks of TaskDetailsCommonFragment by id and clears them on unbind.
 */
public class TaskDetailsCommonFragment_ViewBinding implements Unbinder {
  private TaskDetailsCommonFragment target;

  /**
   * Held only for unbind, which removes this view's click listener.
   */
  private View tvEditView;

  @UiThread
  public TaskDetailsCommonFragment_ViewBinding(final TaskDetailsCommonFragment target, View source) {
    this.target = target;

    View view;
    // Plain display fields. None of these eight text views gets a listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInterviewCustomer = Utils.findRequiredViewAsType(source, R.id.tv_interview_customer, "field 'tvInterviewCustomer'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvFollowFrequency = Utils.findRequiredViewAsType(source, R.id.tv_follow_frequency, "field 'tvFollowFrequency'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    target.tvAssistant = Utils.findRequiredViewAsType(source, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    target.tvInterviewAddress = Utils.findRequiredViewAsType(source, R.id.tv_interview_address, "field 'tvInterviewAddress'", TextView.class);
    // Found as a plain View and cast afterwards, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // Debounced, so rapid repeated taps on edit call onViewClicked only once until the main thread
    // re-enables clicks.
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
    TaskDetailsCommonFragment target = this.target;
    // Fails fast on a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvInterviewCustomer = null;
    target.tvTaskType = null;
    target.tvFollowFrequency = null;
    target.tvEndDate = null;
    target.tvExecutor = null;
    target.tvAssistant = null;
    target.tvInterviewAddress = null;
    target.tvEdit = null;

    // The listener captures the fragment, so it is removed to stop the view from keeping the
    // fragment reachable.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
