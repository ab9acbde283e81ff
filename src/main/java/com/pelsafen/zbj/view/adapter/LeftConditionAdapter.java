/*
 * Binds quick filter conditions as name and count pairs. The row whose name equals curItem has
 * both texts in the accent colour on white, and the others use the main text colour on light grey.
 * The current row is tracked by name through setCurItem, which only stores it, so the caller
 * notifies the adapter afterwards. Taps go to onItemHolderClick of the base adapter.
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
import com.pelsafen.zbj.model.http.entity.NameTotalSimpleDTO;

import java.util.List;

/**
 * Quick conditions beside a list (name and count); the current one is drawn on white in the
 * accent colour.
 */
public class LeftConditionAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<NameTotalSimpleDTO> contentList;
    /**
     * Null until set, which leaves no row highlighted, since a row needs a non-null name to match.
     */
    private String curItem;

    public LeftConditionAdapter(Context context, List<NameTotalSimpleDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setCurItem(String curItem) {
        this.curItem = curItem;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_left_condition, parent, false));
        holder.itemView.setOnClickListener(v -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        NameTotalSimpleDTO item = contentList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTotal = holder.getView(R.id.tv_total);
        tvName.setText(item.getName() == null ? "" : item.getName());
        // Held as Object and printed with String.valueOf, so a total of 12 shows as "12" and a
        // missing total as "0".
        Object total = item.getTotal();
        tvTotal.setText(total == null ? "0" : String.valueOf(total));
        boolean current = item.getName() != null && item.getName().equals(curItem);
        // One colour is computed and applied to both texts, so name and count always match.
        int color = ContextCompat.getColor(context, current ? R.color.colorAccent : R.color.text_main);
        tvName.setTextColor(color);
        tvTotal.setTextColor(color);
        // The background is reset on every bind, so a recycled row that was current returns to
        // grey.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                current ? R.color.white : R.color.weak_color_light));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return contentList == null ? 0 : contentList.size();
    }
}
