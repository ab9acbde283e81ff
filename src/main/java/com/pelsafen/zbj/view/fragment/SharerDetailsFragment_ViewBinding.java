/*
 * Looks up each of the fragment's views by id in the inflated layout passed as source and stores
 * it in the fragment's matching field. It also gives the top-left and phone rows debounced click
 * listeners, and both forward to the fragment's single onViewClicked(View), so the fragment must
 * tell the clicks apart by the view it receives. Both clickable views are kept in private fields
 * here so that unbind can detach their listeners after it has nulled the fragment's own fields.
 * Build one instance per inflated layout and call unbind only once.
 */
package com.pelsafen.zbj.view.fragment;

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
 * Binds the views and clicks of SharerDetailsFragment by id and clears them on unbind.
 */
public class SharerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private SharerDetailsFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The fragment's field for it is
   * nulled before the listener is removed.
   */
  private View rlTopLeftView;
  private View llPhoneView;

  @UiThread
  public SharerDetailsFragment_ViewBinding(final SharerDetailsFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the view is found once and
    // then cast, rather than looked up twice.
    View view;
    // Throws IllegalStateException naming this field if the id is absent from source or the view
    // is not a TextView, so a layout change fails at bind time.
    target.tvNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_left, "field 'rlTopLeft' and method 'onViewClicked'");
    target.rlTopLeft = Utils.castView(view, R.id.rl_top_left, "field 'rlTopLeft'", RelativeLayout.class);
    rlTopLeftView = view;
    // Debounced: once a click is handled, further clicks are ignored until the main thread
    // re-enables them, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMail = Utils.findRequiredViewAsType(source, R.id.ll_mail, "field 'llMail'", LinearLayout.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharerDetailsFragment target = this.target;
    // Nulling this.target right after the check makes any later unbind call fail here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoNetwork = null;
    target.rlTopLeft = null;
    target.ivBack = null;
    target.tvTopLeft = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvBirthday = null;
    target.llAccount = null;
    target.llPhone = null;
    target.llMail = null;
    target.llBirthday = null;

    // Each listener captures the fragment, so leaving it on the view would keep the fragment
    // reachable through its views after unbinding.
    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
