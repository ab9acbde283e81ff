/*
 * Lists departments by name and marks as checked the row whose id equals that of the selected
 * department passed to the constructor. The checked state comes from comparing against that held
 * object on each bind, not from a stored index. Changing the object's id and notifying the adapter
 * therefore moves the check. Taps are passed on to the base adapter's onItemHolderClick with the
 * holder.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;

import java.util.List;

/**
 * Departments to pick from. The row whose id equals the shared selected department's is checked,
 * so the caller changes the selection by updating that object.
 */
public class DepartmentAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    /**
     * Kept by reference and never replaced. When it is null, no row is checked.
     */
    private DepartmentListWrap.DataBean selectedItem;
    private List<DepartmentListWrap.DataBean> contentList;

    public DepartmentAdapter(Context context, DepartmentListWrap.DataBean selectedItem,
                             List<DepartmentListWrap.DataBean> contentList) {
        this.context = context;
        this.selectedItem = selectedItem;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_department, parent, false));
        // Attached once per created holder. Forwarding the holder instead of a bound position
        // keeps it correct after recycling.
        holder.itemView.setOnClickListener(v -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        DepartmentListWrap.DataBean item = contentList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName() == null ? "" : item.getName());
        // Ids are compared with equals, and a null id on the row never matches. For example, row
        // id 7 against selected id 7 is checked, and against a selected id of null it is not.
        boolean checked = item.getId() != null && selectedItem != null && item.getId().equals(selectedItem.getId());
        // Text colour and the check icon are both set on every bind, so a recycled row drops a
        // previous check.
        tvName.setTextColor(ContextCompat.getColor(context, checked ? R.color.colorAccent : R.color.normal_black_1));
        holder.getView(R.id.iv_selected).setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return contentList == null ? 0 : contentList.size();
    }
}
