package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;

import java.text.DateFormatSymbols;
import java.util.List;

/**
 * Month grid of the report time picker, showing the locale's short month name ("Mar" for "3").
 * The month whose id equals the current item is drawn orange.
 */
public class MonthAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<YearAndMonth.DataEntity.MonthsEntity> contentList;
    /**
     * Holds a month id, which is compared with each item's id.
     */
    private String curItem;

    public MonthAdapter(Context context, List<YearAndMonth.DataEntity.MonthsEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    /**
     * Takes the month id (the same value sent as dateId), not the month number.
     */
    public void setCurItem(String curItem) {
        this.curItem = curItem;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
        SuperViewHolder holder = new SuperViewHolder(v);
        // Set once per holder, so rebinding adds no listener.
        v.setOnClickListener(view -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        YearAndMonth.DataEntity.MonthsEntity item = contentList.get(position);
        TextView tvMonth = holder.getView(R.id.tv_month);
        tvMonth.setText(monthName(item.getMonth()));
        // A month with a null id is never selected.
        boolean selected = item.getId() != null && item.getId().equals(curItem);
        tvMonth.setTextColor(ContextCompat.getColor(context, selected ? R.color.orange : R.color.text_main));
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * A month that is not a number from 1 to 12 is shown as sent.
     */
    private static String monthName(String month) {
        try {
            // Month numbers start at one, so "3" reads index 2, the third short name. " 3 " also
            // works after the trim.
            return new DateFormatSymbols().getShortMonths()[Integer.parseInt(month.trim()) - 1];
        } catch (Exception e) {
            return month == null ? "" : month;
        }
    }
}
