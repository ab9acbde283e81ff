/*
 * Binds RecordDTO follow records into item_briefing_follow rows, writing the customer name,
 * content, creator and creation time into four text views through setText. None of these views is
 * hidden, no format string is applied, and the time appears exactly as the record holds it.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.RecordDTO;

import java.util.List;

/**
 * Follow records behind a briefing figure: customer, what was recorded, who and when.
 */
public class BriefingFollowAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<RecordDTO> contentList;

    public BriefingFollowAdapter(Context context, List<RecordDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_briefing_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        RecordDTO item = contentList.get(position);
        setText(holder.getView(R.id.tv_name), item.getCustomerName());
        setText(holder.getView(R.id.tv_content), item.getContent());
        setText(holder.getView(R.id.tv_creator), item.getCreateUserName());
        setText(holder.getView(R.id.tv_time), item.getCreateTime());
    }

    private static void setText(TextView v, String text) {
        // Every field is written on every bind, with null turned into an empty string, so a
        // recycled row never keeps an earlier record's text.
        v.setText(text == null ? "" : text);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return contentList == null ? 0 : contentList.size();
    }
}
