/*
 * Binds plain strings to tappable label cells, showing null entries as empty text. Taps go to the
 * base adapter's onItemHolderClick with the holder.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;

import java.util.List;

/**
 * Short texts shown as tappable labels, e.g. the search history.
 */
public class LabelTextAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<String> contentList;

    public LabelTextAdapter(Context context, List<String> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_label_text, parent, false));
        // Set once per created holder. Passing the holder rather than a position captured at bind
        // time keeps taps correct after recycling.
        holder.itemView.setOnClickListener(v -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // The list is read at bind time, so the caller's edits appear once it notifies the
        // adapter.
        String text = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_label)).setText(text == null ? "" : text);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero labels.
        return contentList == null ? 0 : contentList.size();
    }
}
