/*
 * Fills each cell with its total, shown as 0 when missing, and its name. A click listener is
 * attached once per holder when it is created and forwards to the base adapter's
 * onItemHolderClick, so binding sets no handlers.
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
import com.pelsafen.zbj.model.http.entity.NameTotalSimpleDTO;

import java.util.List;

/**
 * Square cells of the briefing page: the total in large type above its name.
 */
public class SquareDataShowAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<NameTotalSimpleDTO> contentList;

    public SquareDataShowAdapter(Context context, List<NameTotalSimpleDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_data_show, parent, false);
        SuperViewHolder holder = new SuperViewHolder(v);
        // Attached at creation, so rebinding a recycled cell never adds or replaces listeners; the
        // holder, not a position, is passed on.
        v.setOnClickListener(view -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        NameTotalSimpleDTO item = contentList.get(position);
        // A missing total reads as 0 rather than blank, so every cell shows a number.
        String total = item.getTotal();
        ((TextView) holder.getView(R.id.tv_total)).setText(total == null ? "0" : total);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells.
        return contentList == null ? 0 : contentList.size();
    }
}
