/*
 * Shows contacts in a RecyclerView as one text line per ContactPersonDTO and reports row clicks
 * through the base adapter's onItemHolderClick. The list is kept by reference, and a null list
 * shows no rows.
 */
package com.pelsafen.zbj.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;

import java.util.List;

public class PhoneListAdapter extends BaseRecyclerViewAdapter<PhoneListAdapter.ViewHolder> {

    private List<ContactPersonDTO> contentList;

    public PhoneListAdapter(List<ContactPersonDTO> contentList) {
        this.contentList = contentList;
    }

    @Override
    public PhoneListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_list, parent, false);
        PhoneListAdapter.ViewHolder vh = new PhoneListAdapter.ViewHolder(v, this);
        return vh;
    }

    @Override
    public void onBindViewHolder(PhoneListAdapter.ViewHolder holder, int position) {
        ContactPersonDTO item = contentList.get(position);

        // Name and phone appear together, joined by five spaces, only when both are non-empty; if
        // either is missing the row is blank, so a name with no phone shows nothing.
        if (!TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getPhone())) {
            holder.tvName.setText(item.getName() + "     " + item.getPhone());
        } else {
            holder.tvName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_phone_number)
        TextView tvName;

        ViewHolder(View itemView, PhoneListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each row's click hands its holder to the adapter passed in from onCreateViewHolder.
            itemView.setOnClickListener(v -> adapter.onItemHolderClick(ViewHolder.this));
        }

    }

}
