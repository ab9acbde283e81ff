/*
 * Binds one bar row per sales chance status, showing its name and total. The bar and a spacer
 * share the row through LinearLayout weights that add up to 1. The bar's weight is the total
 * divided by maxValue, clamped to 0..1. maxValue starts at 0, which gives every bar weight 0, so
 * the caller sets it with setMaxValue before the rows bind or notifies the adapter afterwards.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.BusinessReport;

import java.util.List;

/**
 * Counts per stage or status as horizontal bars: the name, a bar in the entry's colour whose
 * length is total / max value, and the total.
 */
public class HorizontalBarChartAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    /**
     * Fallback palette cycled by position: row 5 takes index 5 % 4 = 1.
     */
    private static final String[] COLORS = {"#4DA9EB", "#FFBE47", "#FF7F5C", "#32D5A5"};

    private Context context;
    private List<BusinessReport.DataEntity.SalesChanceStatusEntity> contentList;
    /**
     * Zero or negative means no scale, and bars get weight 0.
     */
    private int maxValue = 0;

    public HorizontalBarChartAdapter(Context context, List<BusinessReport.DataEntity.SalesChanceStatusEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_horizontal_bar_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        BusinessReport.DataEntity.SalesChanceStatusEntity item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getStatus() == null ? "" : item.getStatus());
        ((TextView) holder.getView(R.id.tv_value)).setText(String.valueOf(item.getTotal()));
        View bar = holder.getView(R.id.v_bar);
        int color = Color.parseColor(COLORS[position % COLORS.length]);
        // An entry's own colour string overrides the palette. Color.parseColor throws on a string
        // it cannot read, and the catch lets the row fall back.
        if (!TextUtils.isEmpty(item.getColor())) {
            try {
                color = Color.parseColor(item.getColor());
            } catch (Exception e) {
                // keeps the palette colour
            }
        }
        bar.setBackgroundColor(color);
        // Total 30 with maxValue 120 gives 0.25, so the bar weight is 0.25 and the spacer's 0.75.
        // A total above max is capped at 1 and a negative one at 0. The float cast stops integer
        // division from truncating the fraction to 0.
        float fraction = maxValue > 0 ? Math.min(1f, Math.max(0f, item.getTotal() / (float) maxValue)) : 0f;
        ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight = fraction;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_space).getLayoutParams()).weight = 1f - fraction;
        // Editing layout params in place does not start a layout pass, so one is requested for the
        // new weights to apply.
        holder.itemView.requestLayout();
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
