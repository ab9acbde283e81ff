/*
 * Binds business opportunity entries into item_business_list rows. The title falls back to the
 * business_desc string when the description is empty. The stage line joins the status name and the
 * stage node name and is left empty when isShowStage is false, so setDetail hides it. Each detail
 * line follows the same rule in setDetail: an empty value hides the view, and otherwise the
 * resource format is filled and rendered as HTML.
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
import com.pelsafen.zbj.model.http.entity.Business;

import java.util.List;

/**
 * Business opportunity list: description, customer, status and stage (only while the stage is
 * shown), expected amount and expected close date. Rows with no value are hidden.
 */
public class BusinessListAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<Business.DataEntity.ContentEntity> contentList;
    /**
     * Defaults to true. Neither this field nor its setter triggers a redraw.
     */
    private boolean isShowStage = true;

    public BusinessListAdapter(Context context, List<Business.DataEntity.ContentEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    /**
     * Does not call notifyDataSetChanged, so call it before rows are bound or notify afterwards.
     */
    public void setIsShowStage(boolean isShowStage) {
        this.isShowStage = isShowStage;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_business_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        Business.DataEntity.ContentEntity item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_business_name)).setText(TextUtils.isEmpty(item.getDescription())
                ? context.getString(R.string.business_desc) : item.getDescription());
        setDetail(holder.getView(R.id.tv_customer_name), context.getString(R.string.relation_customer_format),
                item.getCustomerName());
        String stage = "";
        if (isShowStage) {
            // Example: status "Following" with node "Quote" gives "Following Quote". An empty
            // status with node "Quote" gives " Quote", which trim turns into "Quote". Both empty
            // leave "" and the line is hidden.
            stage = TextUtils.isEmpty(item.getStatusName()) ? "" : item.getStatusName();
            if (!TextUtils.isEmpty(item.getStageRunNodeName())) {
                stage = (stage + " " + item.getStageRunNodeName()).trim();
            }
        }
        setDetail(holder.getView(R.id.tv_chance_stage), context.getString(R.string.chance_stage_format), stage);
        setDetail(holder.getView(R.id.tv_customer_expected), context.getString(R.string.customer_expected_format),
                item.getEstimateSalesAmountString());
        setDetail(holder.getView(R.id.tv_expected_date),
                context.getString(R.string.expected_date_of_transaction_format), item.getEstimateCompleteDate());
    }

    private static void setDetail(TextView v, String format, String detail) {
        // Visibility is reset on every bind so that recycled rows show or hide each line for their
        // own entry.
        v.setVisibility(TextUtils.isEmpty(detail) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(detail)) {
            v.setText(Html.fromHtml(String.format(format, detail)));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return contentList == null ? 0 : contentList.size();
    }
}
