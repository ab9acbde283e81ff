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
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Legend rows under a pie chart: a dot in the slice colour, the name and the total. Types 0 and 1
 * show counts, type 2 an amount of money with two decimals.
 */
public class TrendChartCustomerAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    /**
     * Same fallback palette as the pie charts, which take entry n (from 1) as index n % 4.
     */
    private static final String[] COLORS = {"#4DA9EB", "#FFBE47", "#FF7F5C", "#32D5A5"};

    private Context context;
    private List<TrendChartCustomer.DataEntity.CountInfoEntity> contentList;
    /**
     * This is 0 by default, so values show as whole counts until setType(2) is called.
     */
    private int type = 0;

    public TrendChartCustomerAdapter(Context context, List<TrendChartCustomer.DataEntity.CountInfoEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    /**
     * Does not refresh rows. Rows already bound keep their format until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_chart_customer, parent, false);
        return new SuperViewHolder(v);
    }

    /**
     * Type 2 formats with grouping and two decimals, so 1234.5 gives "1,234.50". Other types cast
     * to long and drop the fraction, so 12.9 gives "12".
     */
    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        TrendChartCustomer.DataEntity.CountInfoEntity item = contentList.get(position);
        // A new drawable is made on every bind, so rows never share one instance.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        // The palette index is (position + 1) % 4: the first row gets entry 1 and the fourth wraps
        // to entry 0.
        dot.setColor(parseColor(item.getColor(), COLORS[(position + 1) % 4]));
        holder.getView(R.id.v_color).setBackground(dot);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        ((TextView) holder.getView(R.id.tv_value)).setText(type == 2
                ? new DecimalFormat("#,##0.00").format(item.getTotal()) : String.valueOf((long) item.getTotal()));
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * Color.parseColor throws on an unknown string. Only the item colour is guarded, so fallback
     * must always be a valid colour.
     */
    private static int parseColor(String color, String fallback) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                // falls through to the palette colour, as the pie does
            }
        }
        return Color.parseColor(fallback);
    }
}
