/*
 * Binds SimpleDetail entries to single-line rows that show each entry's name, with no selection
 * state. Row taps are passed to the base class's onItemHolderClick.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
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
 * One name per row, used in the small pop-up pickers (months, conversion-rate filter).
 */
public class NameAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<SimpleDetail> contentList;

    public NameAdapter(Context context, List<SimpleDetail> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name, parent, false);
        SuperViewHolder holder = new SuperViewHolder(v);
        // The listener is set once per created holder. The holder is passed so the base class can
        // look up the row's position at tap time.
        v.setOnClickListener(view -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        String name = contentList.get(position).getName();
        TextView tvName = holder.getView(R.id.tv_name);
        // A null name shows as empty text.
        tvName.setText(name == null ? "" : name);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return contentList == null ? 0 : contentList.size();
    }
}
