/*
 * Draws a bar chart inside a RecyclerView: each row holds a bar and a spacer whose LinearLayout
 * weights split by fraction = percent / maxValue, clamped to 0..1. maxValue stays 0 until
 * setMaxValue is called, and while it is 0 every bar has weight 0. The RecyclerView captured in
 * onAttachedToRecyclerView supplies its width, which is divided evenly among the rows so the
 * columns fill the list. parsePercent is static and package-visible, and the year and conversion
 * adapters reuse it.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.CompletionRateSimpleData;

import java.util.List;

/**
 * Completion rate per person as vertical bars sharing the list width: the percent, a bar whose
 * height is the percent over the larger of the two scale values, and the name. The entry flagged
 * by extendInfo "true" (the department) is drawn in the accent colour.
 */
public class CompletionRateChartAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<CompletionRateSimpleData.DataBean.CountInfoBean> contentList;
    /**
     * Zero or less means no scale, so all bars stay empty.
     */
    private double maxValue = 0;
    private RecyclerView recyclerView;

    public CompletionRateChartAdapter(Context context, List<CompletionRateSimpleData.DataBean.CountInfoBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    /**
     * Bars are scaled to the larger of the two values.
     */
    public void setMaxValue(double maxValue, double secondScale) {
        // Example: setMaxValue(80, 100) stores 100, so an entry of 85.5% gets a bar fraction of
        // 0.855.
        this.maxValue = Math.max(maxValue, secondScale);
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
                .inflate(R.layout.item_completion_rate_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        CompletionRateSimpleData.DataBean.CountInfoBean item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_value)).setText(item.getPercent() == null ? "" : item.getPercent());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        double percent = parsePercent(item.getPercent());
        // Example: percent 85.5 with maxValue 100 gives bar weight 0.855 and spacer weight 0.145.
        // A value of 120 clamps to 1, and a negative value clamps to 0.
        float fraction = maxValue > 0 ? (float) Math.min(1d, Math.max(0d, percent / maxValue)) : 0f;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_bar).getLayoutParams()).weight = fraction;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_space).getLayoutParams()).weight = 1f - fraction;
        // extendInfo is compared ignoring case, and null falls to blue.
        holder.getView(R.id.v_bar).setBackgroundColor(ContextCompat.getColor(context,
                "true".equalsIgnoreCase(item.getExtendInfo()) ? R.color.colorAccent : R.color.blue));
        if (recyclerView != null && recyclerView.getWidth() > 0 && getItemCount() > 0) {
            // Integer division: a width of 1000 with 3 entries gives 333 each, leaving 1 pixel.
            // Before measurement the width is 0 and the layout's own width stays.
            holder.itemView.getLayoutParams().width = recyclerView.getWidth() / getItemCount();
        }
        // The layout params are changed in place, so requestLayout makes the new weights and width
        // take effect.
        holder.itemView.requestLayout();
    }

    /**
     * "85.5%" gives 85.5; empty or unreadable text gives 0.
     */
    static double parsePercent(String percent) {
        try {
            // A null value throws NullPointerException and text like "abc" throws
            // NumberFormatException; both are caught and give 0.
            return Double.parseDouble(percent.replace("%", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
