/*
 * Draws monthly completion rates of TrendChartSimpleData.DataEntity as vertical bars. Each row's
 * bar and spacer weights split by percent / maxValue, clamped to 0..1. Here maxValue is taken as
 * given, with no second scale, and stays 0 until setMaxValue is called, which leaves every bar
 * empty. No bar colour is set here. Once the list has been measured, each column is the list width
 * divided by the number of entries.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.TrendChartSimpleData;

import java.util.List;

/**
 * Completion rate per month of the year as vertical bars sharing the list width: the percent, a
 * bar whose height is the percent over the largest percent, and the month name.
 */
public class CompletionRateYearAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<TrendChartSimpleData.DataEntity> contentList;
    /**
     * Zero or less means no scale, so all bars stay empty.
     */
    private double maxValue = 0;
    private RecyclerView recyclerView;

    public CompletionRateYearAdapter(Context context, List<TrendChartSimpleData.DataEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setMaxValue(double maxValue) {
        // Does not redraw, so set it before rows are bound or notify afterwards.
        this.maxValue = maxValue;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that bind can read the list width.
        this.recyclerView = recyclerView;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_completion_rate_year, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        TrendChartSimpleData.DataEntity item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_value)).setText(item.getPercent() == null ? "" : item.getPercent());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        // Null, empty or unreadable percent text parses to 0.
        double percent = CompletionRateChartAdapter.parsePercent(item.getPercent());
        // Example: 45% with maxValue 90 gives 0.5, so the bar and the spacer each get weight 0.5.
        float fraction = maxValue > 0 ? (float) Math.min(1d, Math.max(0d, percent / maxValue)) : 0f;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_bar).getLayoutParams()).weight = fraction;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_space).getLayoutParams()).weight = 1f - fraction;
        if (recyclerView != null && recyclerView.getWidth() > 0 && getItemCount() > 0) {
            // Example: 12 months in a list 1080 px wide gives columns of 90 px each.
            holder.itemView.getLayoutParams().width = recyclerView.getWidth() / getItemCount();
        }
        // The params are mutated in place, so a new layout pass is requested.
        holder.itemView.requestLayout();
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
