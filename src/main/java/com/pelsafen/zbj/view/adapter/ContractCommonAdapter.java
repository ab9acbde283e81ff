/*
 * Binds ContractDTO.DataBean contracts into item_contract_common rows. The code and the status
 * name are written directly, with null as empty. The amount and the signer go through setDetail,
 * which hides the view for a null or empty value and otherwise shows the resource format filled
 * with the value and rendered as HTML.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.ContractDTO;

import java.util.List;

/**
 * Order contracts of a customer or business: code, status, amount and signer.
 */
public class ContractCommonAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * Held by reference, so the caller's later changes show after it notifies.
     */
    private List<ContractDTO.DataBean> contentList;

    public ContractCommonAdapter(Context context, List<ContractDTO.DataBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contract_common, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        ContractDTO.DataBean item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_order_code)).setText(item.getCode() == null ? "" : item.getCode());
        ((TextView) holder.getView(R.id.tv_status)).setText(item.getStatusName() == null ? "" : item.getStatusName());
        // The amount uses the entity's string form, so an empty string hides the amount line.
        setDetail(holder.getView(R.id.tv_order_money), context.getString(R.string.order_money_format),
                item.getFinalAmtString());
        setDetail(holder.getView(R.id.tv_creator), context.getString(R.string.sign_person_format), item.getUserName());
    }

    private static void setDetail(TextView v, String format, String detail) {
        // Reset on each bind so recycled rows show or hide the line for their own contract.
        v.setVisibility(TextUtils.isEmpty(detail) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(detail)) {
            // Html.fromHtml renders any tags in the formatted text rather than showing them
            // literally.
            v.setText(Html.fromHtml(String.format(format, detail)));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return contentList == null ? 0 : contentList.size();
    }
}
