/*
 * Binds each contact's name and phone into two text views of an inflated row, writing empty text
 * where either is null. No click handling is set here, and a null list yields no rows.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;

import java.util.List;

/**
 * Contacts of one customer to pick from: name and phone.
 */
public class SimpleContactAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<ContactPersonDTO> contentList;

    public SimpleContactAdapter(Context context, List<ContactPersonDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_contact, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // Both fields are rewritten on every bind, so a recycled row never keeps a previous
        // contact's phone when the new contact has none.
        ContactPersonDTO item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        ((TextView) holder.getView(R.id.tv_phone)).setText(item.getPhone() == null ? "" : item.getPhone());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so get(position) is not reached.
        return contentList == null ? 0 : contentList.size();
    }
}
