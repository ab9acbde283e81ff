/*
 * Binds condition types by their dictTypeName. The row whose name equals curItem is highlighted
 * with accent text on white, and the others get main text on light grey. The current row is
 * tracked by name, not index, and setCurItem only stores it, so the caller notifies the adapter to
 * redraw. Taps go to the base adapter's onItemHolderClick.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.Condition;

import java.util.List;

/**
 * Left column of the filter panel: one row per condition type; the current one is drawn on white
 * in the accent colour, the others on grey.
 */
public class FilterLeftAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<Condition.DataEntity> contentList;
    /**
     * Null until setCurItem is called, which leaves no row highlighted.
     */
    private String curItem;

    public FilterLeftAdapter(Context context, List<Condition.DataEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setCurItem(String curItem) {
        this.curItem = curItem;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_left, parent, false));
        holder.itemView.setOnClickListener(v -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        String name = contentList.get(position).getDictTypeName();
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(name == null ? "" : name);
        // A null name is never current, even when curItem is also null. Rows that share a name
        // would all be current together.
        boolean current = name != null && name.equals(curItem);
        tvName.setTextColor(ContextCompat.getColor(context, current ? R.color.colorAccent : R.color.text_main));
        // The background is set on every bind, so a recycled row that was current goes back to
        // grey.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                current ? R.color.white : R.color.weak_color_light));
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return contentList == null ? 0 : contentList.size();
    }
}
