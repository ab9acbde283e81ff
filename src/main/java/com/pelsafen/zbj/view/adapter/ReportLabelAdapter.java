/*
 * Builds the legend rows for customer-level charts. Each row has a coloured oval, the level name
 * and the level's total. The colour comes from the level's colour string when it parses and
 * otherwise from a fixed default. The legend does not react to taps.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.CustomerReport;

import java.util.List;

/**
 * Legend of the customer-level pie charts: a dot in the level colour, the level name and its
 * count. Colours fall back to #6a60a9, as in the chart.
 */
public class ReportLabelAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<CustomerReport.DataEntity.CustomerLevelEntity> contentList;

    public ReportLabelAdapter(Context context, List<CustomerReport.DataEntity.CustomerLevelEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_label, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // The total shows "0" when it is null or empty.
        CustomerReport.DataEntity.CustomerLevelEntity item = contentList.get(position);
        // Starts from the default so that a missing or unparsable colour still draws a dot.
        int color = Color.parseColor("#6a60a9");
        // Empty or null strings skip parsing, because parseColor would throw on them.
        if (!TextUtils.isEmpty(item.getColor())) {
            try {
                // parseColor accepts forms like "#RRGGBB" or "#AARRGGBB". A string it cannot read,
                // such as "#12345", throws and the default is kept.
                color = Color.parseColor(item.getColor());
            } catch (Exception e) {
                // keeps the default colour
            }
        }
        // A new drawable per bind, so rows never share one colour object.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        holder.getView(R.id.v_color).setBackground(dot);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        ((TextView) holder.getView(R.id.tv_total)).setText(TextUtils.isEmpty(item.getTotal()) ? "0" : item.getTotal());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return contentList == null ? 0 : contentList.size();
    }
}
