/*
 * Draws one timeline row per stage: a round dot, a connecting line and the stage name. Each bind
 * builds a new oval drawable for the dot, colours the dot and name by whether the row is first,
 * and hides the line on the last row so the timeline ends at the final dot.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.StageDTO;

import java.util.List;

/**
 * Stage timeline of a business. Entry 0 is the current stage and is drawn orange; the earlier
 * stages below it are grey.
 */
public class StageAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<StageDTO> contentList;

    public StageAdapter(Context context, List<StageDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stage, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        StageDTO item = contentList.get(position);
        int color = ContextCompat.getColor(context, position == 0 ? R.color.orange : R.color.text_hint);
        // A new drawable per bind keeps rows from sharing one mutable background whose colour
        // would change for all of them.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        holder.getView(R.id.v_dot).setBackground(dot);
        // INVISIBLE keeps the line's space in the layout. With a single stage, that one row is
        // both first and last, so it is orange and has no line.
        holder.getView(R.id.v_line).setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName() == null ? "" : item.getName());
        // Only the first row's name takes the dot colour. All later names use the main text colour
        // while their dots stay grey.
        tvName.setTextColor(position == 0 ? color : ContextCompat.getColor(context, R.color.text_main));
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
