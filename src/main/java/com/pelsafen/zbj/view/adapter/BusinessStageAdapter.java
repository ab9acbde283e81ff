/*
 * Shows StageDTO stages in item_business_stage rows and passes row taps to the base class through
 * onItemHolderClick. Each bind recomputes the row's look from three values: selectedItem,
 * canClickPosition and orderCode. setSelectedItem only stores the item, so the caller must notify
 * to redraw. setOrderCode, by contrast, redraws every row itself.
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
import com.pelsafen.zbj.model.http.entity.StageDTO;

import java.util.List;

/**
 * Stages of a business. Stages before canClickPosition (all of them when it is -1) are greyed;
 * the stage whose id equals the shared selected item's is checked, and the "YD" stage shows the
 * code of the order picked for it.
 */
public class BusinessStageAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * Index from which stages are drawn in normal colour; -1 greys every unchecked stage.
     */
    private int canClickPosition;
    private List<StageDTO> contentList;
    private StageDTO selectedItem;
    /**
     * Starts empty, so the "YD" row shows blank text until setOrderCode is called.
     */
    private String orderCode = "";

    public BusinessStageAdapter(Context context, int canClickPosition, List<StageDTO> contentList) {
        this.context = context;
        this.canClickPosition = canClickPosition;
        this.contentList = contentList;
    }

    /**
     * Stores the item without redrawing; rows compare ids with it at their next bind.
     */
    public void setSelectedItem(StageDTO selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        notifyDataSetChanged();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_business_stage, parent, false));
        // The listener is attached once per holder and is handed the holder itself, not a position
        // captured at bind time.
        holder.itemView.setOnClickListener(v -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        StageDTO item = contentList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName() == null ? "" : item.getName());
        // A null id on either side never matches, so no row is checked when selectedItem is null.
        boolean checked = item.getId() != null && selectedItem != null && item.getId().equals(selectedItem.getId());
        int color = R.color.normal_black_1;
        // The checked colour wins over the grey one. Example with canClickPosition 2 and the stage
        // at index 1 selected: index 0 is grey, index 1 is accent, and index 2 onward is black.
        if (checked) {
            color = R.color.colorAccent;
        } else if (canClickPosition == -1 || position < canClickPosition) {
            color = R.color.text_hint;
        }
        tvName.setTextColor(ContextCompat.getColor(context, color));
        // INVISIBLE keeps the icon's space so names stay aligned. The next statement writes
        // orderCode only into the row whose id is "YD" in any case, and clears the others.
        holder.getView(R.id.iv_selected).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        ((TextView) holder.getView(R.id.tv_content)).setText("YD".equalsIgnoreCase(item.getId())
                && orderCode != null ? orderCode : "");
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
