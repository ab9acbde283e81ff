/*
 * Binds each task content entry into an item_win_business row with its id, description and
 * customer name. Null fields show as empty text so a recycled row never keeps an old value. The
 * adapter keeps the caller's list reference and reads it at bind time, so callers change that list
 * and then notify. No click handling is set up here.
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
import com.pelsafen.zbj.model.http.entity.Task;

import java.util.List;

/**
 * Won-business rows: the number, the description and the customer.
 */
public class WinBusinessAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never reached with a null
     * list.
     */
    private List<Task.DataBean.ContentBean> contentList;

    public WinBusinessAdapter(Context context, List<Task.DataBean.ContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_business, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // Position comes from the RecyclerView and is below getItemCount, so get does not go out
        // of range.
        Task.DataBean.ContentBean item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_code)).setText(item.getId() == null ? "" : item.getId());
        ((TextView) holder.getView(R.id.tv_desc)).setText(item.getDescription() == null ? "" : item.getDescription());
        ((TextView) holder.getView(R.id.tv_customer)).setText(item.getCustomerName() == null ? "" : item.getCustomerName());
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
