/*
 * Shows one column per data entry in a horizontal list: the total with at most two decimals, the
 * name, and a bar drawn as a pair of weighted views. setMaxValue sets the scale. It must be
 * called, and the adapter notified, before bars can show, because with the default maxValue of 0
 * every bar gets weight 0. onAttachedToRecyclerView keeps the list so that each bound column can
 * take an equal share of the list's width.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.TrendChartSimpleData;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Vertical bar chart laid out in a horizontal list: each column shows the total, a bar whose
 * height is total / max value of the bar area, and the period name. The columns share the list
 * width equally.
 */
public class VerticalBarChartAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<TrendChartSimpleData.DataEntity> contentList;
    /**
     * Scale for all bars; 0 or less makes every bar empty instead of dividing by zero.
     */
    private double maxValue = 0;
    private RecyclerView recyclerView;

    public VerticalBarChartAdapter(Context context, List<TrendChartSimpleData.DataEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_bar_chart, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        TrendChartSimpleData.DataEntity item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_value)).setText(new DecimalFormat("#.##").format(item.getTotal()));
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        // The ratio is clamped to [0, 1]. For example, total 30 with maxValue 120 gives 0.25, so
        // the bar gets weight 0.25 and the space 0.75. A total of 150 clamps to 1, and a negative
        // total clamps to 0.
        float fraction = maxValue > 0 ? (float) Math.min(1d, Math.max(0d, item.getTotal() / maxValue)) : 0f;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_bar).getLayoutParams()).weight = fraction;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_space).getLayoutParams()).weight = 1f - fraction;
        // Until the list has been measured the layout's own column width is kept.
        if (recyclerView != null && recyclerView.getWidth() > 0 && getItemCount() > 0) {
            // Integer division drops the remainder: a 1000 px list with 3 items gives 333 px
            // columns and 1 px unused.
            holder.itemView.getLayoutParams().width = recyclerView.getWidth() / getItemCount();
        }
        // The weights and width were changed on the existing layout params, so a layout pass is
        // requested to apply them.
        holder.getView(R.id.v_bar).requestLayout();
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
