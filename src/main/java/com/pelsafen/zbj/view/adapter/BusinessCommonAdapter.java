/*
 * Displays Business.DataEntity.ContentEntity records in a RecyclerView. onCreateViewHolder
 * inflates item_business_common, and ButterKnife fills six labels. onBindViewHolder writes the
 * description as the title and hands four other values to setDetail. setDetail formats each value
 * into HTML text, or hides its label when the value is empty.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.os.Build;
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
import com.pelsafen.zbj.model.http.entity.Business;

import java.util.List;

public class BusinessCommonAdapter extends BaseRecyclerViewAdapter<BusinessCommonAdapter.ViewHolder> {
    private Context context;
    private List<Business.DataEntity.ContentEntity> contentList;

    public BusinessCommonAdapter(Context context, List<Business.DataEntity.ContentEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_common, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Business.DataEntity.ContentEntity content = contentList.get(position);
        // An empty or null description falls back to the business_desc string resource, so the
        // title row still shows text.
        if (!TextUtils.isEmpty(content.getDescription())) {
            holder.tvName.setText(content.getDescription());
        } else {
            holder.tvName.setText(context.getString(R.string.business_desc));
        }
        // Joins status and stage with a space. Status S and stage T give "S T", only T gives " T"
        // with a leading space, and only S gives "S". Neither gives "", which hides the stage row.
        String statusAndStage = "";
        if (!TextUtils.isEmpty(content.getStatusName())) {
            statusAndStage = content.getStatusName();
        }
        if (!TextUtils.isEmpty(content.getStageRunNodeName())) {
            statusAndStage = statusAndStage + " " + content.getStageRunNodeName();
        }
        setDetail(holder.tvChanceStage, context.getString(R.string.chance_stage_format), statusAndStage);
        // The amount arrives already as a string, which fits setDetail, since it accepts only
        // String values.
        setDetail(holder.tvCustomerExpected, context.getString(R.string.customer_expected_format), content.getEstimateSalesAmountString());
        setDetail(holder.tvExpectedDate, context.getString(R.string.expected_date_of_transaction_format), content.getEstimateCompleteDate());
        setDetail(holder.tvCustomerNeed, context.getString(R.string.customer_demand_format), content.getDemand());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * String.format puts detail into the format resource, and the result is parsed as HTML. From
     * Android N on, the overload with FROM_HTML_MODE_COMPACT is used; on older releases, the
     * single-argument one. VISIBLE is set explicitly as well as GONE because a recycled holder may
     * still carry the hidden state of a previous row.
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                //noinspection deprecation
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_business_name)
        TextView tvName;
        @BindView(R.id.tv_chance_stage)
        TextView tvChanceStage;
        @BindView(R.id.tv_customer_expected)
        TextView tvCustomerExpected;
        @BindView(R.id.tv_expected_date)
        TextView tvExpectedDate;
        @BindView(R.id.tv_customer_need)
        TextView tvCustomerNeed;
        @BindView(R.id.tv_check_detail)
        TextView tvCheckDetail;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
