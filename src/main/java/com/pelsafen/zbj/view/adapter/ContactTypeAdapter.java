/*
 * Shows a list of contact-type entries in a RecyclerView, one row each with a name, a count line
 * and an optional logo. onCreateViewHolder inflates the row and wires its click to the adapter,
 * onBindViewHolder copies one DataBean from the list into the row, and getItemCount sizes the
 * list. The list is the caller's own object, held by reference, not a copy.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.model.http.entity.ContactPersonType;
import com.pelsafen.zbj.view.widget.GlideRoundTransform;

import java.util.List;

public class ContactTypeAdapter extends BaseRecyclerViewAdapter<ContactTypeAdapter.ViewHolder> {

    private List<ContactPersonType.DataBean> contentList;
    private Context context;
    /**
     * Built once and reused for every logo load: center-cropped, rounded by GlideRoundTransform,
     * with white shown while loading or when loading fails.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .transform(new GlideRoundTransform(ZbjApplication.getInstance(), 5))
            .placeholder(R.color.white)
            .error(R.color.white);

    public ContactTypeAdapter(Context context, List<ContactPersonType.DataBean> contentBean) {
        this.context = context;
        contentList = contentBean;
    }


    @Override
    public ContactTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_type_list, parent, false);

        ContactTypeAdapter.ViewHolder vh = new ContactTypeAdapter.ViewHolder(v, this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ContactTypeAdapter.ViewHolder holder, int position) {
        ContactPersonType.DataBean item = contentList.get(position);

        if (!TextUtils.isEmpty(item.getName())) {
            holder.tvContactType.setText(item.getName());
        } else {
            holder.tvContactType.setText("");
        }

        // A missing total still renders the count line, formatted with "0" in place of the total.
        if (!TextUtils.isEmpty(item.getTotal())) {
            holder.tvContactCount.setText(String.format(context.getString(R.string.contact_count), item.getTotal()));
        } else {
            holder.tvContactCount.setText(String.format(context.getString(R.string.contact_count), "0"));
        }

        String imageUrl = item.getDataSourceUrl();
        // With no URL the logo is set to GONE, so the row collapses instead of keeping an empty
        // square; rows are recycled, so the other branch must set VISIBLE again.
        if (!TextUtils.isEmpty(imageUrl)) {
            holder.ivTypeLogo.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl)
                    .apply(options)
                    .into(holder.ivTypeLogo);
        } else {
            holder.ivTypeLogo.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return contentList == null ? 0 : contentList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_contact_type)
        TextView tvContactType;
        @BindView(R.id.tv_contact_count)
        TextView tvContactCount;
        @BindView(R.id.iv_type_logo)
        ImageView ivTypeLogo;

        ViewHolder(View itemView, ContactTypeAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click passes this holder to the adapter's onItemHolderClick, so listeners get
            // the holder itself rather than a bare position.
            itemView.setOnClickListener(v -> adapter.onItemHolderClick(ViewHolder.this));
        }

    }
}
