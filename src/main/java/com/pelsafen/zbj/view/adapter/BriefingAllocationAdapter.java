/*
 * Binds each allocation row in the list to one item view, filling the customer name, the
 * follower's user name and the creation time as text.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.BriefingAllocationDTO;

import java.util.List;

/**
 * Customer allocations behind a briefing figure: customer, the follower it went to, and when.
 */
public class BriefingAllocationAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<BriefingAllocationDTO.DataEntity.ListEntity> contentList;

    public BriefingAllocationAdapter(Context context, List<BriefingAllocationDTO.DataEntity.ListEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_briefing_allocation, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // Only positions below getItemCount reach this get, so a null list, counted as 0, is never
        // read here.
        BriefingAllocationDTO.DataEntity.ListEntity item = contentList.get(position);
        setText(holder.getView(R.id.tv_name), item.getCustomerName());
        setText(holder.getView(R.id.tv_follower), item.getPrincipalUserName());
        // The time is shown exactly as stored in the item, with no formatting.
        setText(holder.getView(R.id.tv_time), item.getCreateTime());
    }

    /**
     * Null values become an empty string, so each of the three fields is overwritten on every
     * bind, including on recycled rows.
     */
    private static void setText(TextView v, String text) {
        v.setText(text == null ? "" : text);
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
