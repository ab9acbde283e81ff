/*
 * Binds ContactPersonDTO contacts into item_contact_common rows. The name is always shown, with
 * null as empty. The post and the phone go through setText, which hides the view when the value is
 * null or empty and otherwise writes the raw value, with no format or HTML.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * Contacts of a customer: name, post and phone; an empty post or phone is hidden.
 */
public class ContactCommonAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<ContactPersonDTO> contentList;

    public ContactCommonAdapter(Context context, List<ContactPersonDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact_common, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        ContactPersonDTO item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        setText(holder.getView(R.id.tv_post), item.getPost());
        setText(holder.getView(R.id.tv_phone), item.getPhone());
    }

    private static void setText(TextView v, String text) {
        // Visibility is reset on each bind because a recycled row may have hidden this view for an
        // earlier contact.
        v.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // The text is written even when the view is hidden, so no earlier contact's value stays in
        // the view; null leaves it empty.
        v.setText(text);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return contentList == null ? 0 : contentList.size();
    }
}
