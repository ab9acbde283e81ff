/*
 * Builds each chip's label from its name and optional total, and colours it by comparing the
 * item's value with the stored selection. Clicks are wired once per holder in onCreateViewHolder
 * and handed to the base adapter's onItemHolderClick. setSelectedItem only stores the value, so
 * rows change colour when they are next bound.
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
import com.pelsafen.zbj.model.http.entity.NameTotalSimpleDTO;

import java.util.List;

/**
 * Condition strip of the briefing list, e.g. "Name(3)". The condition whose value equals the
 * selected item is drawn orange.
 */
public class ShowConditionAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * Compared against each item's value, not its name; null matches no item.
     */
    private String selectedItem;
    private List<NameTotalSimpleDTO> contentList;

    public ShowConditionAdapter(Context context, String selectedItem, List<NameTotalSimpleDTO> contentList) {
        this.context = context;
        this.selectedItem = selectedItem;
        this.contentList = contentList;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_condition, parent, false);
        SuperViewHolder holder = new SuperViewHolder(v);
        // Set once per created holder rather than on every bind. The holder itself is passed, not
        // a position captured here.
        v.setOnClickListener(view -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        NameTotalSimpleDTO item = contentList.get(position);
        String total = item.getTotal();
        String text = item.getName() == null ? "" : item.getName();
        // A null total drops the brackets: name "A" with total "3" gives "A(3)", and with no total
        // just "A".
        if (total != null) {
            text = text + "(" + total + ")";
        }
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(text);
        // Tested from the item's side, so an item with a null value is never selected, even when
        // selectedItem is also null.
        boolean selected = item.getValue() != null && item.getValue().equals(selectedItem);
        tvName.setTextColor(ContextCompat.getColor(context, selected ? R.color.orange : R.color.text_main));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return contentList == null ? 0 : contentList.size();
    }
}
