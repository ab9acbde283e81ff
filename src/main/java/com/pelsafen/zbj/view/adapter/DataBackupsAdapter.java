/*
 * Shows backed-up order records with the customer name and, when present, the order code and
 * amount. The code and amount are filled into string resource formats and rendered as HTML. Each
 * row's restore button reports the list position to the listener from setOnRestoreClickListener,
 * and taps are ignored while none is set. The list is held by reference, so the caller edits it
 * and notifies the adapter to refresh.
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
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;

import java.util.List;

/**
 * Deleted orders kept as backups: customer, code and amount, with a restore button that reports
 * the row's position.
 */
public class DataBackupsAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<DataBackupsDTO.DataBean.ContentBean> contentList;
    /**
     * Optional. The click lambda reads this field at tap time, so it can be set or replaced after
     * rows are bound.
     */
    private OnRestoreClickListener onRestoreClickListener;

    public interface OnRestoreClickListener {
        void onRestoreClick(View view, int position);
    }

    public DataBackupsAdapter(Context context, List<DataBackupsDTO.DataBean.ContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setOnRestoreClickListener(OnRestoreClickListener onRestoreClickListener) {
        this.onRestoreClickListener = onRestoreClickListener;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_data_backups, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        DataBackupsDTO.DataBean.ContentBean item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getCustomerName() == null ? "" : item.getCustomerName());
        // The format resource gets the detail as its single argument. The formatted result passes
        // through Html.fromHtml in setDetail, so the format may carry markup.
        setDetail(holder.getView(R.id.tv_order_code), context.getString(R.string.order_code_format), item.getCode());
        setDetail(holder.getView(R.id.tv_order_money), context.getString(R.string.order_money_format),
                item.getFinalAmtString());
        // The bound position indexes the list; the holder's adapter position would count the
        // header rows of the wrapping adapter.
        holder.getView(R.id.tv_restore).setOnClickListener(v -> {
            if (onRestoreClickListener != null) {
                onRestoreClickListener.onRestoreClick(v, position);
            }
        });
    }

    /**
     * Hides the view when the detail is null or empty and leaves its text untouched then. A
     * recycled row may keep old text, but it stays hidden. Otherwise the detail is formatted and
     * parsed as HTML: a code "A-17" shows, while an empty code hides the line.
     */
    private static void setDetail(TextView v, String format, String detail) {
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
