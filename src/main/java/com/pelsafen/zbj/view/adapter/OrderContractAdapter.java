/*
 * Lists order contracts in a RecyclerView, one row per ContentBean, showing customer name,
 * creator, a status tag, order code and two money lines. onBindViewHolder chooses what each field
 * shows and hands text to the two setDetail overloads, which parse it as HTML so format strings
 * can carry markup. Rows set no click listener of their own.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;

import java.util.List;

public class OrderContractAdapter extends BaseRecyclerViewAdapter<OrderContractAdapter.ViewHolder> {

    private List<DataBackupsDTO.DataBean.ContentBean> contentList;
    private Context context;

    public OrderContractAdapter(Context context, List<DataBackupsDTO.DataBean.ContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }


    @Override
    public OrderContractAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_contract, parent, false);
        OrderContractAdapter.ViewHolder vh = new OrderContractAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(OrderContractAdapter.ViewHolder holder, int position) {
        DataBackupsDTO.DataBean.ContentBean content = contentList.get(position);

        // The name goes through the one-argument setDetail, which blanks the text but keeps the
        // view visible when the name is empty.
        setDetail(holder.tvCompanyName, content.getCustomerName());

        // The creator shown depends on the source: "SAAS", in any letter case, uses the sale item
        // name, and any other non-empty source uses the user name. A missing source, or a missing
        // chosen name, gives a single space.
        if (!TextUtils.isEmpty(content.getSource())) {
            if("SAAS".equalsIgnoreCase(content.getSource())){
                if(!TextUtils.isEmpty(content.getSaleItemName())){
                    holder.tvCreator.setText(content.getSaleItemName());
                }else{
                    holder.tvCreator.setText(" ");
                }
            }else{
                if(!TextUtils.isEmpty(content.getUserName())){
                    holder.tvCreator.setText(content.getUserName());
                }else{
                    holder.tvCreator.setText(" ");
                }
            }
        } else {
            holder.tvCreator.setText(" ");
        }

        // The status tag is shown, with an orange border, only when the status name equals the
        // R.string.stop text ignoring case; every other status, even a non-empty one, is blanked
        // on a white background.
        if (!TextUtils.isEmpty(content.getStatusName())
                && context.getString(R.string.stop).equalsIgnoreCase(content.getStatusName())) {
            holder.tvStatus.setText(content.getStatusName());
            holder.tvStatus.setBackgroundResource(R.drawable.shape_update_border_orange);
        } else {
            holder.tvStatus.setText(" ");
            holder.tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        if (!TextUtils.isEmpty(content.getCode())) {
            holder.tvOrderCode.setVisibility(View.VISIBLE);
            holder.tvOrderCode.setText(content.getCode());
        } else {
            // GONE removes an empty code line from the layout; the other branch sets VISIBLE
            // because a recycled row may have hidden it.
            holder.tvOrderCode.setVisibility(View.GONE);
        }

        // A money value with no text hides its whole line rather than showing an empty formatted
        // label.
        setDetail(holder.tvOrderMoney, context.getString(R.string.order_money_format), content.getFinalAmtString());

        setDetail(holder.tvReturnedAmount, context.getString(R.string.return_amount_format), content.getSumPaymentAmountString());
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * Fills the format with detail, then parses the result as HTML, using the single-argument
     * fromHtml below Android N, where the flagged overload is unavailable. Shows or hides the view
     * depending on whether detail has text.
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Parses detail as HTML and leaves visibility untouched, so an empty value shows as blank text
     * in place.
     */
    private void setDetail(TextView v, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                v.setText(Html.fromHtml(detail));
            } else {
                v.setText(Html.fromHtml(detail, Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            v.setText("");
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_creator)
        TextView tvCreator;
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_returned_amount)
        TextView tvReturnedAmount;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
