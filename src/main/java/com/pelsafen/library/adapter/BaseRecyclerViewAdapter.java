package com.pelsafen.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

/**
 * RecyclerView adapter whose holders report row clicks through onItemHolderClick to an
 * AdapterView.OnItemClickListener (parent is null, id is the holder's item id).
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Null until set; clicks are then dropped without error.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void onItemHolderClick(RecyclerView.ViewHolder holder) {
        if (onItemClickListener != null) {
            // The position is read at click time, so it follows later moves; it is NO_POSITION
            // (-1) while the holder is unbound. The id is NO_ID unless the adapter has stable ids.
            onItemClickListener.onItemClick(null, holder.itemView,
                    holder.getAdapterPosition(), holder.getItemId());
        }
    }
}
