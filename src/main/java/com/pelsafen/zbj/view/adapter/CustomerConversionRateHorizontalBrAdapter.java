/*
 * Renders conversion rates as horizontal bars. Each bar's weight is its percent over 100, clamped
 * to 0..1, and the spacer takes the rest, so a rate of 100% fills the row whatever the other
 * entries are. Bar colours cycle through COLORS by position. Percent text is parsed with
 * CompletionRateChartAdapter.parsePercent, so unreadable text gives an empty bar.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.CustomerConversionRate;

import java.util.List;

/**
 * Customer conversion rate per source or type as horizontal bars: the name, a bar whose length is
 * the rate out of 100 %, and the rate.
 */
public class CustomerConversionRateHorizontalBrAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    /**
     * Picked by position modulo the array length, so row 4 reuses row 0's colour.
     */
    private static final String[] COLORS = {"#4DA9EB", "#FFBE47", "#FF7F5C", "#32D5A5"};

    private Context context;
    private List<CustomerConversionRate.DataEntity> contentList;

    public CustomerConversionRateHorizontalBrAdapter(Context context, List<CustomerConversionRate.DataEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer_conversion_rate_horizontal_br, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        CustomerConversionRate.DataEntity item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        ((TextView) holder.getView(R.id.tv_value)).setText(item.getPercent() == null ? "" : item.getPercent());
        View bar = holder.getView(R.id.v_bar);
        bar.setBackgroundColor(Color.parseColor(COLORS[position % COLORS.length]));
        // Example: "62.5%" gives weight 0.625 and spacer 0.375; "150%" clamps to 1; null gives 0.
        float fraction = (float) Math.min(1d, Math.max(0d,
                CompletionRateChartAdapter.parsePercent(item.getPercent()) / 100d));
        ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight = fraction;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_space).getLayoutParams()).weight = 1f - fraction;
        // The params are changed in place, so a layout pass is requested for the new weights.
        holder.itemView.requestLayout();
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
