/*
 * Connects AddRecordFragment to its inflated layout. Each view is found by id, cast to the field's
 * type and stored in the fragment. Nine clickable views get a debouncing listener that calls
 * target.onViewClicked. Those nine are also held here so unbind can remove their listeners after
 * clearing the fragment's fields. unbind can run once; after that target is null and a repeat call
 * throws IllegalStateException.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;
import com.pelsafen.zbj.view.util.audio.AudioRecorderButton;

/**
 * Binds the views and clicks of AddRecordFragment by id and clears them on unbind.
 */
public class AddRecordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AddRecordFragment target;

  /**
   * One field per view with a click listener, so unbind can reach the views after the fragment's
   * fields are null.
   */
  private View rlTopRightView;
  private View rlTopLeftView;
  private View rlStageView;
  private View rlContactView;
  private View tvLocationView;
  private View ivShowKeyboardView;
  private View rlNextWarmingView;
  private View rlTimeView;
  private View rlTypeView;

  /**
   * Must run on the UI thread after inflation; any missing required id throws with the field named
   * in the message.
   */
  @UiThread
  public AddRecordFragment_ViewBinding(final AddRecordFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each view that gets both a field and a listener.
    View view;
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_app_bar, "field 'rlAppBar'", RelativeLayout.class);
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    // The field name differs from the id: rl_app_bar_content is stored as appBarTopLayout.
    target.appBarTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_bar_content, "field 'appBarTopLayout'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description lists the field and the method, so an error for a missing id names both
    // places that rely on it.
    view = Utils.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onViewClicked'");
    target.rlTopRight = Utils.castView(view, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    rlTopRightView = view;
    // The debouncing wrapper makes a fast double tap call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.ivTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.iv_top_right_secondary, "field 'ivTopRightSecondary'", ImageView.class);
    target.rlTopRightSecondary = Utils.findRequiredViewAsType(source, R.id.rl_top_right_secondary, "field 'rlTopRightSecondary'", RelativeLayout.class);
    // Unlike in the contact binding, rl_top_left here also fills a field as well as having a click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_stage, "field 'rlStage' and method 'onViewClicked'");
    target.rlStage = Utils.castView(view, R.id.rl_stage, "field 'rlStage'", RelativeLayout.class);
    rlStageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    // Divider lines are bound as plain Views, so no cast is done and any view type with the id
    // works.
    target.lineStage = Utils.findRequiredView(source, R.id.line_stage, "field 'lineStage'");
    view = Utils.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onViewClicked'");
    target.rlContact = Utils.castView(view, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.lineContact = Utils.findRequiredView(source, R.id.line_contact, "field 'lineContact'");
    // A TextView used as a click target; casting to TextView means the layout view must be a
    // TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineLocation = Utils.findRequiredView(source, R.id.line_location, "field 'lineLocation'");
    // Clicking the icon goes to the same onViewClicked as every other clickable view, which must
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_show_keyboard, "field 'ivShowKeyboard' and method 'onViewClicked'");
    target.ivShowKeyboard = Utils.castView(view, R.id.iv_show_keyboard, "field 'ivShowKeyboard'", ImageView.class);
    ivShowKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    // Cast to the custom AudioRecorderButton, so the layout must declare that exact class or a
    // subclass for this id.
    target.mAudioRecorderButton = Utils.findRequiredViewAsType(source, R.id.id_recorder_button, "field 'mAudioRecorderButton'", AudioRecorderButton.class);
    target.rvAudioRecorder = Utils.findRequiredViewAsType(source, R.id.rv_audio_recorder, "field 'rvAudioRecorder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_next_warming, "field 'rlNextWarming' and method 'onViewClicked'");
    target.rlNextWarming = Utils.castView(view, R.id.rl_next_warming, "field 'rlNextWarming'", RelativeLayout.class);
    rlNextWarmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNextWarming = Utils.findRequiredViewAsType(source, R.id.tv_next_warming, "field 'tvNextWarming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // lineType is bound before rlType; the order of lookups does not matter since each reads the
    // same source tree.
    target.lineType = Utils.findRequiredView(source, R.id.line_type, "field 'lineType'");
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Looked up last but still required, so an absent app_bar_line fails construction after the
    // earlier fields have been set.
    target.appBarLine = Utils.findRequiredView(source, R.id.app_bar_line, "field 'appBarLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordFragment target = this.target;
    // A second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later call sees the binding as already released.
    this.target = null;

    target.rlAppBar = null;
    target.tvNoNetwork = null;
    target.appBarTopLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTopRight = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.ivTopRightSecondary = null;
    target.rlTopRightSecondary = null;
    target.rlTopLeft = null;
    target.tvTopLeft = null;
    target.rlStage = null;
    target.tvStage = null;
    target.lineStage = null;
    target.rlContact = null;
    target.tvContact = null;
    target.lineContact = null;
    target.tvLocation = null;
    target.lineLocation = null;
    target.ivShowKeyboard = null;
    target.etContent = null;
    target.rvImages = null;
    target.mAudioRecorderButton = null;
    target.rvAudioRecorder = null;
    target.rlNextWarming = null;
    target.tvNextWarming = null;
    target.rlTime = null;
    target.tvTime = null;
    target.lineType = null;
    target.rlType = null;
    target.tvType = null;
    target.appBarLine = null;

    // Listeners are removed through the views held here, then those references are dropped so
    // neither object keeps the layout alive.
    rlTopRightView.setOnClickListener(null);
    rlTopRightView = null;
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    rlStageView.setOnClickListener(null);
    rlStageView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivShowKeyboardView.setOnClickListener(null);
    ivShowKeyboardView = null;
    rlNextWarmingView.setOnClickListener(null);
    rlNextWarmingView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
  }
}
