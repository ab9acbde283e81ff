/*
 * Lists names and draws at most one row in orange, chosen by position through check. Row taps go
 * to the base class's onItemHolderClick. The caller is expected to call check to move the mark.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.SimpleDetail;

import java.util.List;

/**
 * Drop-down list of names; the checked row is drawn orange.
 */
public class PullDownListAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<SimpleDetail> contentList;
    /**
     * -1 means no row is checked, because no adapter position equals -1.
     */
    private int checkedPosition = -1;

    public PullDownListAdapter(Context context, List<SimpleDetail> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    /**
     * Marks the row at position as checked and redraws the list.
     */
    public void check(int position) {
        // The position is not range-checked. A value outside the list simply highlights no row.
        checkedPosition = position;
        // The whole list is redrawn so that the previously checked row is rebound and loses its
        // orange.
        notifyDataSetChanged();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pull_down_list, parent, false);
        SuperViewHolder holder = new SuperViewHolder(v);
        v.setOnClickListener(view -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        String name = contentList.get(position).getName();
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(name == null ? "" : name);
        tvName.setTextColor(ContextCompat.getColor(context,
                position == checkedPosition ? R.color.orange : R.color.text_main));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return contentList == null ? 0 : contentList.size();
    }
}
