/*
 * Lists people by name and draws in orange the one whose id matches a Person object held by
 * reference. Keeping the reference means an id changed in place by the caller shows after the next
 * notify. Taps go to the base class's onItemHolderClick.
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
import com.pelsafen.zbj.model.http.entity.Person;

import java.util.List;

/**
 * Person drop-down of the outwork list. The person whose id equals the shared selected person's
 * id is drawn orange.
 */
public class OutWorkPersonAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * This is the caller's object, not a copy. It is read on every bind.
     */
    private Person selectedPerson;
    private List<Person> contentList;

    public OutWorkPersonAdapter(Context context, Person selectedPerson, List<Person> contentList) {
        this.context = context;
        this.selectedPerson = selectedPerson;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_work_person, parent, false);
        SuperViewHolder holder = new SuperViewHolder(v);
        v.setOnClickListener(view -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        Person item = contentList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName() == null ? "" : item.getName());
        // The match is by id, not identity. A null id on the row or a null selected person
        // highlights no row.
        boolean selected = item.getId() != null && selectedPerson != null
                && item.getId().equals(selectedPerson.getId());
        // Both colours are set each time so that a recycled row loses its old highlight.
        tvName.setTextColor(ContextCompat.getColor(context, selected ? R.color.orange : R.color.text_main));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return contentList == null ? 0 : contentList.size();
    }
}
