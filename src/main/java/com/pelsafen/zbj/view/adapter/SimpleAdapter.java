/*
 * Shows one name per row from the given list and writes empty text for a null name. The list is
 * kept by reference, and a null list yields no rows. No click handling is set here.
 */
package com.pelsafen.zbj.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.SimpleDetail;

import java.util.List;

/**
 * Report detail list: one name per row (customer, business, task or order).
 */
public class SimpleAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private List<SimpleDetail> contentList;

    public SimpleAdapter(List<SimpleDetail> contentList) {
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // Only the name is read from each detail entry.
        String name = contentList.get(position).getName();
        TextView tvName = holder.getView(R.id.tv_name);
        // Empty text is written rather than skipping setText, so a recycled row never keeps an
        // earlier name.
        tvName.setText(name == null ? "" : name);
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
