/*
 * Shows people as tabs and marks the one whose id matches a Person object held by reference. The
 * caller changes that object's id in place and notifies. Each bind then recomputes the match and
 * builds a fresh rounded background, orange for the match and white with a border otherwise. Taps
 * go to the base class's onItemHolderClick.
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
import com.pelsafen.library.util.DensityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.Person;

import java.util.List;

/**
 * Person grid of the report filters. The person whose id equals the shared selected person's id
 * is drawn as an orange tab, the others as white tabs with a dark border.
 */
public class PersonAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * Shared with the caller, never replaced after construction.
     */
    private Person selectedPerson;
    private List<Person> contentList;

    /**
     * selectedPerson is read on every bind, so callers change its id in place and notify.
     */
    public PersonAdapter(Context context, Person selectedPerson, List<Person> contentList) {
        this.context = context;
        this.selectedPerson = selectedPerson;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person, parent, false);
        SuperViewHolder holder = new SuperViewHolder(v);
        v.setOnClickListener(view -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        Person item = contentList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName() == null ? "" : item.getName());
        // A null id on either side means no tab is selected.
        boolean selected = item.getId() != null && selectedPerson != null
                && item.getId().equals(selectedPerson.getId());
        // A new drawable per bind keeps rows from sharing one background, so changing one row's
        // colour cannot affect another.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtils.dip2px(context, 3));
        if (selected) {
            background.setColor(ContextCompat.getColor(context, R.color.orange));
            tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            background.setColor(ContextCompat.getColor(context, R.color.white));
            // GradientDrawable stroke widths are in pixels, so this border is one pixel wide on
            // every screen density.
            background.setStroke(1, ContextCompat.getColor(context, R.color.normal_black_2));
            tvName.setTextColor(ContextCompat.getColor(context, R.color.normal_black_2));
        }
        // The background is set on the name view itself, so the tab's shape follows the text
        // view's bounds.
        tvName.setBackground(background);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return contentList == null ? 0 : contentList.size();
    }
}
