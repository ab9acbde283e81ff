/*
 * Lists message entries in a RecyclerView, one row per MessageListDTO.DataBean.ContentBean.
 * onCreateViewHolder inflates item_business_assistant, and ButterKnife fills the holder's four
 * views. onBindViewHolder loads the logo through Glide with the shared options, then writes the
 * title, time and content text of the entry at that position.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.model.http.entity.MessageListDTO;
import com.pelsafen.zbj.view.widget.GlideRoundTransform;

import java.util.List;

public class BusinessAssistantAdapter extends BaseRecyclerViewAdapter<BusinessAssistantAdapter.ViewHolder> {
    private Context context;
    private List<MessageListDTO.DataBean.ContentBean> messageList;
    /**
     * Built once per adapter and reused for every row. It applies centre crop, then
     * GlideRoundTransform with the argument 5, and uses icon_reminding as both the placeholder and
     * the error image.
     */
    private RequestOptions options = new RequestOptions().centerCrop()
            .transform(new GlideRoundTransform(ZbjApplication.getInstance(), 5))
            .placeholder(R.mipmap.icon_reminding)
            .error(R.mipmap.icon_reminding);

    public BusinessAssistantAdapter(Context context, List<MessageListDTO.DataBean.ContentBean> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_business_assistant, parent, false);
        return new ViewHolder(itemView,this);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MessageListDTO.DataBean.ContentBean entity = messageList.get(position);
        // Glide gets the application context, not the row's, so the request follows the
        // application's lifecycle rather than an Activity's.
        Glide.with(ZbjApplication.getInstance().getApplicationContext())
                .load("")
                .apply(options)
                .into(holder.ivMessageLogo);
        // Each text view is always set, either to the value or to an empty string. A recycled
        // holder would otherwise keep showing the previous message's text.
        if (!TextUtils.isEmpty(entity.getTitle())) {
            holder.tvMessageTitle.setText(entity.getTitle());
        } else {
            holder.tvMessageTitle.setText("");
        }
        if (!TextUtils.isEmpty(entity.getTimeFormat())) {
            holder.tvMessageTime.setText(entity.getTimeFormat());
        } else {
            holder.tvMessageTime.setText("");
        }
        if (!TextUtils.isEmpty(entity.getContent())) {
            holder.tvMessageContent.setText(entity.getContent());
        } else {
            holder.tvMessageContent.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        return messageList == null ? 0 : messageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_message_logo)
        ImageView ivMessageLogo;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;

        ViewHolder(View itemView,BusinessAssistantAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
