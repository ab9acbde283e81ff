/*
 * Fills a grid of status cells from the task report. Each cell shows a total and a status name.
 * Taps go to the base class's onItemHolderClick, so the caller can react to the tapped status by
 * position.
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
import com.pelsafen.zbj.model.http.entity.TaskReport;

import java.util.List;

/**
 * Status grid of the task report: each cell shows a count above its status name.
 */
public class ReportStatusDataAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<TaskReport.DataEntity.TopCountDTOListEntity> contentList;

    public ReportStatusDataAdapter(Context context, List<TaskReport.DataEntity.TopCountDTOListEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_status_data, parent, false);
        SuperViewHolder holder = new SuperViewHolder(v);
        // The holder is passed so the base class looks up the cell's current position when the tap
        // happens.
        v.setOnClickListener(view -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // The total is turned into text with String.valueOf. A null name shows as empty text.
        TaskReport.DataEntity.TopCountDTOListEntity item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_total)).setText(String.valueOf(item.getTotal()));
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return contentList == null ? 0 : contentList.size();
    }
}
