/*
 * Shows a ranking with the rank number, name and total value. The value format is picked by the
 * type passed at construction. Rows are display only.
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
import com.pelsafen.zbj.model.http.entity.CustomerList;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Ranking list of a report: rank, name and value. Type 0 ranks sales amounts (two decimals),
 * type 1 ranks new customers (whole numbers).
 */
public class ReportListAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * 0 selects the money format. Any other value selects whole numbers.
     */
    private int type;
    private List<CustomerList.DataEntity> contentList;

    public ReportListAdapter(Context context, int type, List<CustomerList.DataEntity> contentList) {
        this.context = context;
        this.type = type;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_list, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // The rank is position plus one, so the list must already be in ranking order.
        CustomerList.DataEntity item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_rank)).setText(String.valueOf(position + 1));
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        // Type 0 uses grouping and two decimals, so 1234.5 shows as "1,234.50". The symbols follow
        // the default locale. Other types cast to long, which drops the fraction: 12.9 shows as
        // "12".
        String value = type == 0 ? new DecimalFormat("#,##0.00").format(item.getTotal())
                : String.valueOf((long) item.getTotal());
        ((TextView) holder.getView(R.id.tv_value)).setText(value);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return contentList == null ? 0 : contentList.size();
    }
}
