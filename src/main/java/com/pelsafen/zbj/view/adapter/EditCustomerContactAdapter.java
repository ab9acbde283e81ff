/*
 * Binds contact persons with a radio button, the name and the phone, hiding the phone line when it
 * is empty. A radio button is checked where its position equals checkedPosition. That field
 * changes only through check, which redraws, and setDefaultCheckedItemPosition. Taps on the radio
 * button and on the row are both forwarded with the holder's current adapter position, and the
 * caller decides which contact becomes primary and calls check.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;

import java.util.List;

/**
 * Contacts on the edit customer screen: a radio button marks the primary contact (one at a
 * time), then name and phone. Taps on the radio button and on the row go to the listener.
 */
public class EditCustomerContactAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<ContactPersonDTO> contentList;
    /**
     * -1 means no row is checked, since no bound position equals it. It is a list index, so adding
     * or removing contacts without updating it leaves the check on whatever contact now sits at
     * that index.
     */
    private int checkedPosition = -1;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onRadioButtonClick(View view, int position);

        void onItemClick(View view, int position);
    }

    public EditCustomerContactAdapter(Context context, List<ContactPersonDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Marks a row without redrawing.
     */
    public void setDefaultCheckedItemPosition(int position) {
        this.checkedPosition = position;
    }

    public void check(int position) {
        this.checkedPosition = position;
        // Redraws all rows, so the previously checked holder is unchecked as well as the new one
        // checked.
        notifyDataSetChanged();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edit_customer_contact, parent, false));
        holder.getView(R.id.rb_first_contact).setOnClickListener(v -> {
            // getAdapterPosition returns NO_POSITION (-1) while the holder is being removed or a
            // layout is pending. Such taps are dropped instead of reporting a stale index.
            if (onItemClickListener != null && holder.getAdapterPosition() >= 0) {
                onItemClickListener.onRadioButtonClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null && holder.getAdapterPosition() >= 0) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        ContactPersonDTO item = contentList.get(position);
        ((RadioButton) holder.getView(R.id.rb_first_contact)).setChecked(position == checkedPosition);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        TextView tvPhone = holder.getView(R.id.tv_phone);
        tvPhone.setText(item.getPhone());
        // A null or empty phone hides the view, and any non-empty phone shows it again on a
        // recycled holder.
        tvPhone.setVisibility(TextUtils.isEmpty(item.getPhone()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return contentList == null ? 0 : contentList.size();
    }
}
