/*
 * Attaches the logo ImageView and the three TextViews of BusinessAssistantAdapter.ViewHolder to an
 * inflated message item through ButterKnife. unbind detaches them and may run only once per
 * binding.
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

public class BusinessAssistantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessAssistantAdapter.ViewHolder target;

  @UiThread
  public BusinessAssistantAdapter$ViewHolder_ViewBinding(BusinessAssistantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view has another type; the quoted string
    // names the field in the message.
    target.ivMessageLogo = Utils.findRequiredViewAsType(source, R.id.iv_message_logo, "field 'ivMessageLogo'", ImageView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAssistantAdapter.ViewHolder target = this.target;
    // The field is nulled before the views are cleared, so a repeated unbind fails here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessageLogo = null;
    target.tvMessageTitle = null;
    target.tvMessageTime = null;
    target.tvMessageContent = null;
  }
}
