/*
 * Lists selected conditions as single-line labels. Each row's text comes from the dict value of
 * the item's DictDTOList entry, and an empty or null value shows as blank text. Rows have no click
 * handling, and a null list yields no rows.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.view.entity.ConditionSelectedItem;

import java.util.List;

/**
 * 首页任务分配分配人选择对应的条件选择适配器
 */

public class SelectedConditionAdapter extends BaseRecyclerViewAdapter<SelectedConditionAdapter.ViewHolder> {
    private Context context;
    private List<ConditionSelectedItem> selectedItemList;

    /**
     * The list is kept by reference, not copied, so changes the caller makes show up once the
     * adapter is notified.
     */
    public SelectedConditionAdapter(Context context, List<ConditionSelectedItem> selectedItemList) {
        this.context = context;
        this.selectedItemList = selectedItemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_condition,
                parent, false);
        return new ViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConditionSelectedItem conditionSelectedItem = selectedItemList.get(position);
        // The empty branch clears the label explicitly because holders are recycled, and otherwise
        // a reused row would keep the previous item's text.
        if (!TextUtils.isEmpty(conditionSelectedItem.getDictDTOList().getDictValue())) {
            holder.tvConditionName.setText(conditionSelectedItem.getDictDTOList().getDictValue());
        } else {
            holder.tvConditionName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return selectedItemList == null ? 0 : selectedItemList.size();
    }


    /**
     * Static, so it holds no reference to the adapter and reads nothing from it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_selector_condition)
        TextView tvConditionName;

        ViewHolder(View itemView, SelectedConditionAdapter selectedConditionAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
