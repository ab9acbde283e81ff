/*
 * Colours and sizes each funnel row from its position alone: the bar text joins name and total,
 * the background cycles through a five-colour palette, and layout weights on the bar and two
 * spacers set its width. Nothing is kept between binds, so every bind resets colour and weights on
 * the recycled row.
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
import com.pelsafen.zbj.model.http.entity.NameTotalSimpleDTO;

import java.util.List;

/**
 * Sales funnel: one centred bar per stage, each narrower than the one above, labelled with the
 * stage name and its total.
 */
public class SaleFunnelAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    /**
     * Indexed by position modulo 5, so the sixth stage, at position 5, reuses the first colour.
     */
    private static final String[] COLORS = {"#4DA9EB", "#32D5A5", "#FFBE47", "#FF7F5C", "#6A60A9"};

    private Context context;
    private List<NameTotalSimpleDTO> contentList;

    public SaleFunnelAdapter(Context context, List<NameTotalSimpleDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_funnel, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        NameTotalSimpleDTO item = contentList.get(position);
        String total = item.getTotal();
        TextView tvBar = holder.getView(R.id.tv_bar);
        // A null name becomes empty and a null total shows as 0, with two spaces between them.
        tvBar.setText((item.getName() == null ? "" : item.getName()) + "  " + (total == null ? "0" : total));
        tvBar.setBackgroundColor(Color.parseColor(COLORS[position % COLORS.length]));
        // The bar and the two spacers share the row by weight: 100% for the top stage, 10% less
        // for each stage below, never under 30%.
        float width = Math.max(0.3f, 1f - position * 0.1f);
        ((LinearLayout.LayoutParams) tvBar.getLayoutParams()).weight = width;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_left).getLayoutParams()).weight = (1f - width) / 2;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_right).getLayoutParams()).weight = (1f - width) / 2;
        // The weights were changed on the existing params objects, so a layout pass is requested.
        // For example, position 3 gives the bar 0.7 and each spacer 0.15, and from position 7 on
        // the bar stays at 0.3 with spacers of 0.35.
        holder.itemView.requestLayout();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return contentList == null ? 0 : contentList.size();
    }
}
