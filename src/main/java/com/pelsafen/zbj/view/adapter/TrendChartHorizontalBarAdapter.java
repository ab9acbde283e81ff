/*
 * Each bind sets the name and the total, truncated to a whole number, and colours the bar from the
 * item's own colour string or from a four-colour palette by position. It then splits the row
 * between bar and spacer by layout weights. The bar's share depends on maxValue, which the caller
 * sets with setMaxValue before rows are bound; until then it is 0 and every bar is empty.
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
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;

import java.util.List;

/**
 * Horizontal bar chart (customer sources): name, a bar whose length is total / max value of the
 * row width, and the total.
 */
public class TrendChartHorizontalBarAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    /**
     * Used only when an item's own colour is empty or cannot be parsed.
     */
    private static final String[] COLORS = {"#4DA9EB", "#FFBE47", "#FF7F5C", "#32D5A5"};

    private Context context;
    private List<TrendChartCustomer.DataEntity.CountInfoEntity> contentList;
    /**
     * Shared scale for all rows. Changing it alters no bound row until the rows are bound again.
     */
    private int maxValue = 0;

    public TrendChartHorizontalBarAdapter(Context context, List<TrendChartCustomer.DataEntity.CountInfoEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    /**
     * Only stores the value and does not rebind existing rows.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_chart_horizontal_bar, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        TrendChartCustomer.DataEntity.CountInfoEntity item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        ((TextView) holder.getView(R.id.tv_value)).setText(String.valueOf((long) item.getTotal()));
        View bar = holder.getView(R.id.v_bar);
        // Palette by position modulo 4, e.g. position 5 uses index 1. It is replaced below when
        // the item carries a colour string that Color.parseColor accepts.
        int color = Color.parseColor(COLORS[position % 4]);
        if (!TextUtils.isEmpty(item.getColor())) {
            try {
                color = Color.parseColor(item.getColor());
            } catch (Exception e) {
                // keeps the palette colour
            }
        }
        bar.setBackgroundColor(color);
        // A max of 0 or less draws no bar; values above the max are drawn full length.
        float fraction = maxValue > 0 ? (float) Math.min(1d, Math.max(0d, item.getTotal() / maxValue)) : 0f;
        ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight = fraction;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_space).getLayoutParams()).weight = 1f - fraction;
        // The weights were changed in place, so a layout pass is requested. For example, a total
        // of 240 against maxValue 120 is clamped to a full bar, with bar weight 1 and spacer 0.
        holder.getView(R.id.v_bar).requestLayout();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return contentList == null ? 0 : contentList.size();
    }
}
