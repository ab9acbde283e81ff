/*
 * Shows plug-in entries in a RecyclerView, one row per ApplicationPlugInDTO.DataBean.
 * onCreateViewHolder inflates item_application_plug_in, and ButterKnife fills the holder's five
 * labels. onBindViewHolder reads the entry at the position and passes each value, with a format
 * string resource, to setDetail. setDetail renders the value as HTML, or hides the label when the
 * value is empty. The list is stored as given, so the caller's list object is what the adapter
 * shows and counts.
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
import com.pelsafen.zbj.model.http.entity.ApplicationPlugInDTO;

import java.util.List;

public class ApplicationPlugInAdapter extends BaseRecyclerViewAdapter<ApplicationPlugInAdapter.ViewHolder> {
    private Context context;
    private List<ApplicationPlugInDTO.DataBean> contentList;

    public ApplicationPlugInAdapter(Context context, List<ApplicationPlugInDTO.DataBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application_plug_in, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ApplicationPlugInDTO.DataBean content = contentList.get(position);

        // Builds the period text. A start date A and an expiry B give "A~B", only B gives "~B",
        // and only A gives "A". If neither is set the text stays empty, so setDetail hides the
        // row.
        String property = "";
        if (!TextUtils.isEmpty(content.getStartDate())) {
            property = content.getStartDate();
        }
        if (!TextUtils.isEmpty(content.getExpiredDate())) {
            property = property + "~" + content.getExpiredDate();
        }

        setDetail(holder.tvModuleType, context.getString(R.string.module_type_format), content.getComponentTypeName());
        setDetail(holder.tvApplicationName, context.getString(R.string.app_name_format), content.getComponentName());
        setDetail(holder.tvTimeLimit, context.getString(R.string.buy_limit_format), property);
        setDetail(holder.tvUserNumber, context.getString(R.string.user_number_format), content.getNumberAuthorizeValue());
        setDetail(holder.tvRemark, context.getString(R.string.remark_format), content.getRemark());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * Fills one label. String.format puts detail into the format string, and the result is parsed
     * as HTML: from Android N on with the overload that takes FROM_HTML_MODE_COMPACT, and below N
     * with the older one. Visibility is set in both branches because a recycled holder may still
     * carry the GONE state of an earlier row.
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
        @BindView(R.id.tv_module_type)
        TextView tvModuleType;
        @BindView(R.id.tv_application_name)
        TextView tvApplicationName;
        @BindView(R.id.tv_buy_time_limit)
        TextView tvTimeLimit;
        @BindView(R.id.tv_user_number)
        TextView tvUserNumber;
        @BindView(R.id.tv_remark)
        TextView tvRemark;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
