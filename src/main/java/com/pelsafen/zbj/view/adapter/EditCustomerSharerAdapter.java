/*
 * Shows sharer names followed by one extra cell, so getItemCount is the list size plus one. Any
 * position at or past the list size is bound as the add button. Every holder carries the name, the
 * delete badge and the add icon, and onBindViewHolder toggles their visibility per position
 * instead of using separate view types. Add taps go to onAddButtonClick, and delete taps go to
 * onDeleteButtonClick with the holder's current position.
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
import com.pelsafen.zbj.model.http.entity.Sharer;

import java.util.List;

/**
 * Sharers (or assistants) in a row of names, each with a delete badge, ended by an add button.
 */
public class EditCustomerSharerAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<Sharer.DataEntity.ContentEntity> contentList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onAddButtonClick(View view);

        void onDeleteButtonClick(View v, int position);
    }

    public EditCustomerSharerAdapter(Context context, List<Sharer.DataEntity.ContentEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edit_customer_sharer, parent, false));
        // Both listeners are set on every holder. In each role, the view that does not apply is
        // GONE and so receives no taps.
        holder.getView(R.id.iv_add).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onAddButtonClick(v);
            }
        });
        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            // A negative adapter position means the holder is detached or a layout is pending, so
            // the delete tap is ignored.
            if (onItemClickListener != null && holder.getAdapterPosition() >= 0) {
                onItemClickListener.onDeleteButtonClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // With two sharers there are three cells: positions 0 and 1 show names and position 2 is
        // the add button. With a null or empty list, the single cell is the add button.
        boolean isAdd = position >= size();
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        holder.getView(R.id.iv_delete).setVisibility(isAdd ? View.GONE : View.VISIBLE);
        holder.getView(R.id.iv_add).setVisibility(isAdd ? View.VISIBLE : View.GONE);
        if (!isAdd) {
            // Only reached for positions below size(), so the list lookup stays in range.
            String name = contentList.get(position).getName();
            tvName.setText(name == null ? "" : name);
        }
    }

    /**
     * Treats a null list as empty, so the add cell still appears.
     */
    private int size() {
        return contentList == null ? 0 : contentList.size();
    }

    @Override
    public int getItemCount() {
        return size() + 1;
    }
}
