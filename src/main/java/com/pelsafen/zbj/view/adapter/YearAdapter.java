/*
 * Fills the year column of a picker, with one item_year row per YearAndMonth entry. setCurItem
 * stores the chosen year string. On each bind, the row whose year equals it is drawn orange and
 * every other row uses the main text color, so moving the highlight needs setCurItem followed by a
 * notify. A tap on any row is passed to the base adapter's onItemHolderClick with that row's
 * holder.
 */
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

import java.util.List;

/**
 * Year column of the report time picker. The year equal to the current item is drawn orange.
 */
public class YearAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<YearAndMonth.DataEntity> contentList;
    /**
     * Null until setCurItem is called, and while null no row is highlighted.
     */
    private String curItem;

    public YearAdapter(Context context, List<YearAndMonth.DataEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setCurItem(String curItem) {
        this.curItem = curItem;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_year, parent, false);
        SuperViewHolder holder = new SuperViewHolder(v);
        // Attached once per created view rather than per bind, so a recycled row does not pile up
        // listeners.
        v.setOnClickListener(view -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        String year = contentList.get(position).getYear();
        TextView tvYear = holder.getView(R.id.tv_year);
        tvYear.setText(year == null ? "" : year);
        // A null year is never selected, and equals(null) is false, so a null curItem matches
        // nothing; "2019" against a curItem of "2019" is orange.
        boolean selected = year != null && year.equals(curItem);
        tvYear.setTextColor(ContextCompat.getColor(context, selected ? R.color.orange : R.color.text_main));
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
