/*
 * Binds a list of CustomerDetail entries into item_briefing_customer rows, one row per element.
 * The name is written directly, with null shown as empty. The follower and the creation date go
 * through setDetail, which hides the line when the value is empty and otherwise fills a resource
 * format and renders it as HTML. The creation time is first reformatted with the YMD pattern, and
 * any exception from TimeUtils leaves the server's own text in place.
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
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;

import java.util.List;

/**
 * Customers behind a briefing figure: name, follower and creation date.
 */
public class BriefingCustomerAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * Kept as the caller's reference with no copy, so edits the caller makes show up after it
     * notifies the adapter.
     */
    private List<CustomerDetail> contentList;

    public BriefingCustomerAdapter(Context context, List<CustomerDetail> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_briefing_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        CustomerDetail item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        // The follower line is hidden when the principal user name is null or empty.
        setDetail(holder.getView(R.id.tv_follower), context.getString(R.string.customer_follower_format),
                item.getPrincipalUserName());
        String date = item.getCreateTime();
        try {
            // A null or unparsable time that throws keeps date unchanged, so a null date still
            // reaches setDetail and hides the line.
            date = TimeUtils.formatTime(date, TimeUtils.YMD_SDF);
        } catch (Exception e) {
            // keeps the server text
        }
        setDetail(holder.getView(R.id.tv_time), context.getString(R.string.create_date_format), date);
    }

    private static void setDetail(TextView v, String format, String detail) {
        // Visibility is set on every bind because rows are recycled, and a view hidden for one
        // customer must be shown again for the next.
        v.setVisibility(TextUtils.isEmpty(detail) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(detail)) {
            // Only non-empty values are formatted; any HTML tags in the formatted text are
            // rendered instead of shown literally.
            v.setText(Html.fromHtml(String.format(format, detail)));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return contentList == null ? 0 : contentList.size();
    }
}
