/*
 * Binds each payment plan to an inflated row of three text views, writing empty text where type,
 * planned date or amount is null; the date and amount are passed through format strings. Each bind
 * replaces the row's click handler, and that handler forwards the clicked view, the position and
 * the plan to the listener set by the caller. While no listener is set, taps do nothing.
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
import com.pelsafen.zbj.model.http.entity.ReceivedPaymentDTO;

import java.util.List;

/**
 * Payment plans of an order: period, planned date and amount. A row tap reports the row and its
 * plan so the caller can offer edit and delete.
 */
public class ReturnedMoneyAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * Held by reference as given; getItemCount reports 0 while it is null, so onBindViewHolder is
     * not asked for a row.
     */
    private List<ReceivedPaymentDTO.DataBean> contentList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ReceivedPaymentDTO.DataBean dataBean);
    }

    public ReturnedMoneyAdapter(Context context, List<ReceivedPaymentDTO.DataBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    /**
     * May be called before or after rows are bound, because the handler reads the field at tap
     * time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_returned_money, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // The item and position are captured by the click lambda below, so a recycled holder
        // reports the plan it was last bound to, not one from an earlier bind.
        ReceivedPaymentDTO.DataBean item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_type)).setText(item.getType() == null ? "" : item.getType());
        ((TextView) holder.getView(R.id.tv_plan_date)).setText(
                context.getString(R.string.plan_date_format, item.getPlanDate() == null ? "" : item.getPlanDate()));
        ((TextView) holder.getView(R.id.tv_plan_amount)).setText(
                context.getString(R.string.plan_amount_format, item.getPlanAmount() == null ? "" : item.getPlanAmount()));
        // The bound position is used because the list is wrapped in an LRecyclerViewAdapter,
        // whose header shifts the holder's adapter position.
        holder.itemView.setOnClickListener(view -> {
            // Checked at tap time rather than at bind time, so a listener set after binding still
            // receives clicks.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing on size().
        return contentList == null ? 0 : contentList.size();
    }
}
