/*
 * Shows dictionary entries as a multi-select list whose checked state lives in a map keyed by
 * adapter position, not on the entries. Row taps go to the base class's onItemHolderClick. The
 * caller then calls setChecked and redraws, and reads the result through getSelectorList. Because
 * keys are positions, the marks stay on the same positions if the list is reordered or rows are
 * inserted.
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
import com.pelsafen.zbj.model.http.entity.DictDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reasons for losing a business or stopping an order; several can be checked. The selection is
 * kept by position.
 */
public class LoseBusinessAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<DictDTO.DataEntity> contentList;
    /**
     * Positions never toggled have no key and read as unchecked. A position toggled twice keeps
     * its key with false, so readers must check values, not just keys.
     */
    private Map<Integer, Boolean> selectorList = new HashMap<>();

    public LoseBusinessAdapter(Context context, List<DictDTO.DataEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    /**
     * Toggles the row at position; the caller redraws.
     */
    public void setChecked(int position) {
        // A missing key reads as false, so the first toggle stores true and the second stores
        // false.
        selectorList.put(position, !isChecked(position));
    }

    public Map<Integer, Boolean> getSelectorList() {
        // Returns the live map, so changes made through it show on the next bind.
        return selectorList;
    }

    private boolean isChecked(int position) {
        // Comparing against Boolean.TRUE treats a missing key (null) as unchecked without unboxing
        // a null.
        return Boolean.TRUE.equals(selectorList.get(position));
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lose_business, parent, false));
        // Passing the holder lets the base class look up the row's current position when the tap
        // happens, not when the row is created.
        holder.itemView.setOnClickListener(v -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        String value = contentList.get(position).getDictValue();
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(value == null ? "" : value);
        boolean checked = isChecked(position);
        // Both colours are set on every bind because recycled rows keep the previous row's colour.
        tvName.setTextColor(ContextCompat.getColor(context, checked ? R.color.colorAccent : R.color.normal_black_1));
        holder.getView(R.id.iv_selected).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return contentList == null ? 0 : contentList.size();
    }
}
