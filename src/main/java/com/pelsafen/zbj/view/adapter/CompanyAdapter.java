/*
 * Lists BelongCompany.DataBean entries in item_company rows and marks one row by its index. The
 * row equal to checkedPosition gets the accent colour and a visible check icon, and every other
 * row is normal black with the icon GONE. setDefaultCheckedItemPosition only stores the index,
 * while check stores it and redraws all rows. Row taps go to the base class's onItemHolderClick.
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
import com.pelsafen.zbj.model.http.entity.BelongCompany;

import java.util.List;

/**
 * Companies of the user in the home page pull-down; the current one is marked with a check.
 */
public class CompanyAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<BelongCompany.DataBean> contentList;
    /**
     * The mark follows the index, not the company, so if the list is reordered the mark stays on
     * the same index.
     */
    private int checkedPosition = -1;

    public CompanyAdapter(Context context, List<BelongCompany.DataBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    /**
     * Marks a row without redrawing; -1 marks none.
     */
    public void setDefaultCheckedItemPosition(int position) {
        this.checkedPosition = position;
    }

    public void check(int position) {
        this.checkedPosition = position;
        // A full redraw is needed so that the previously checked row is drawn unchecked again.
        notifyDataSetChanged();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company, parent, false));
        // The listener is set once per holder and receives the holder, not a bound position.
        holder.itemView.setOnClickListener(v -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        String name = contentList.get(position).getName();
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(name == null ? "" : name);
        // A position of -1 or one past the end matches no row, so no row is marked.
        boolean checked = position == checkedPosition;
        tvName.setTextColor(ContextCompat.getColor(context, checked ? R.color.colorAccent : R.color.normal_black_1));
        holder.getView(R.id.iv_selected).setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
