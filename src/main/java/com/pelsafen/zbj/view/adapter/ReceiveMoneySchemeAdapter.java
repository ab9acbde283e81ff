/*
 * Shows payment plans with their period, planned date and amount. Clicks are routed through the
 * adapter's own two-callback listener instead of the base class's item click. The row and its
 * delete label each report the holder's current position, and the listener decides what to do,
 * such as removing the entry or opening it for editing.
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
import com.pelsafen.zbj.model.http.entity.ReceiveMoneySchemeDTO;

import java.util.List;

/**
 * Payment plans typed into the order form: period, planned date and amount, with a delete
 * button. A row tap opens the plan for editing.
 */
public class ReceiveMoneySchemeAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<ReceiveMoneySchemeDTO> contentList;
    /**
     * Optional. While it is unset, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Both callbacks receive the clicked view and the row's current adapter position.
     */
    public interface OnItemClickListener {
        void onDeleteClick(View view, int position);

        void onItemClick(View view, int position);
    }

    public ReceiveMoneySchemeAdapter(Context context, List<ReceiveMoneySchemeDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_money_scheme, parent, false);
        SuperViewHolder holder = new SuperViewHolder(v);
        v.setOnClickListener(view -> {
            // getAdapterPosition returns -1 while the row is being removed or the layout is
            // pending. The check drops such taps, for example a second tap on delete during the
            // removal animation.
            if (onItemClickListener != null && holder.getAdapterPosition() >= 0) {
                onItemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        // The delete label has its own listener. A tap on it is handled there, so the row's
        // listener does not fire for the same tap.
        holder.getView(R.id.tv_delete).setOnClickListener(view -> {
            if (onItemClickListener != null && holder.getAdapterPosition() >= 0) {
                onItemClickListener.onDeleteClick(view, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // Null fields are passed into the format strings as empty text, so the labels still show.
        ReceiveMoneySchemeDTO item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_type)).setText(item.getType() == null ? "" : item.getType());
        ((TextView) holder.getView(R.id.tv_plan_date)).setText(
                context.getString(R.string.plan_date_format, item.getPlanDate() == null ? "" : item.getPlanDate()));
        ((TextView) holder.getView(R.id.tv_plan_amount)).setText(
                context.getString(R.string.plan_amount_format, item.getPlanAmount() == null ? "" : item.getPlanAmount()));
        ((TextView) holder.getView(R.id.tv_delete)).setText(R.string.delete);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return contentList == null ? 0 : contentList.size();
    }
}
