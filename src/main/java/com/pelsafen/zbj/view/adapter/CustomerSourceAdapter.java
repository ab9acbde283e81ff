/*
 * Lists customer source dictionary entries by their value and marks as checked the row whose
 * dictNum matches the selected item passed to the constructor. The adapter holds that item and the
 * list by reference and reads both again on every bind, so after changing either the caller
 * notifies the adapter to redraw. Row taps go to the base adapter's onItemHolderClick.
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

import java.util.List;

/**
 * Customer sources to filter a report by. The row whose dictNum equals the shared selected item's
 * is checked, so the caller changes the selection by updating that item.
 */
public class CustomerSourceAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * Fixed at construction. A null value leaves every row unchecked.
     */
    private DictDTO.DataEntity selectedItem;
    private List<DictDTO.DataEntity> contentList;

    public CustomerSourceAdapter(Context context, DictDTO.DataEntity selectedItem, List<DictDTO.DataEntity> contentList) {
        this.context = context;
        this.selectedItem = selectedItem;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer_source, parent, false));
        // The listener is set once when the holder is created rather than on each bind. It passes
        // the holder instead of a captured position, so a recycled holder needs no new listener.
        holder.itemView.setOnClickListener(v -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        DictDTO.DataEntity item = contentList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getDictValue() == null ? "" : item.getDictValue());
        // A null dictNum on either side counts as unchecked. For example, a row "A1" is checked
        // against a selected "A1", but not against a selected item whose dictNum is null.
        boolean checked = item.getDictNum() != null && selectedItem != null
                && item.getDictNum().equals(selectedItem.getDictNum());
        tvName.setTextColor(ContextCompat.getColor(context, checked ? R.color.colorAccent : R.color.normal_black_1));
        holder.getView(R.id.iv_selected).setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return contentList == null ? 0 : contentList.size();
    }
}
