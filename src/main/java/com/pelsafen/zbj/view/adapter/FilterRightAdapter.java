/*
 * Binds the values of one filter condition. A tap copies the tapped value's dictNum and dictValue
 * into the selection object from setSelectedItem, then redraws every row so the check mark
 * follows. The custom time entry always shows an arrow instead of the check icon, along with the
 * range text from setCustomTime. Only an adapter built with the order screen starts the time
 * picker. Through the two-argument constructor, the custom entry is selected like any other value.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.CustomTimeActivity;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.view.entity.ConditionSelectedItem;
import com.pelsafen.zbj.view.fragment.OrderContractFragment;

import java.util.List;

/**
 * Right column of the filter panel: the values of the current condition. A tap writes the value
 * into the shared pending selection. The custom time value "ZDY" shows an arrow and the chosen
 * range; with the order screen given, tapping it opens the time picker for that screen.
 */
public class FilterRightAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    /**
     * Compared ignoring case with each value's dictNum, both when binding and when tapped.
     */
    private static final String CUSTOM_TIME = "ZDY";

    private Context context;
    /**
     * Null unless the three-argument constructor is used. The picker is started from this
     * fragment, so its result comes back to the fragment under REQUEST_CODE_CUSTOM_TIME.
     */
    private OrderContractFragment fragment;
    private List<Condition.DataEntity.DictDTOListEntity> contentList;
    private ConditionSelectedItem.DictDTOListEntity selectedItem;
    /**
     * Starts empty. A null passed to setCustomTime shows as empty text.
     */
    private String customTime = "";

    public FilterRightAdapter(Context context, List<Condition.DataEntity.DictDTOListEntity> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public FilterRightAdapter(Context context, OrderContractFragment fragment,
                              List<Condition.DataEntity.DictDTOListEntity> contentList) {
        this(context, contentList);
        this.fragment = fragment;
    }

    public void setSelectedItem(ConditionSelectedItem.DictDTOListEntity selectedItem) {
        // Stores the object itself, so taps change the caller's instance directly. No redraw is
        // done here.
        this.selectedItem = selectedItem;
    }

    public void setCustomTime(String customTime) {
        this.customTime = customTime;
        // Redraws because the range text is shown on the custom row.
        notifyDataSetChanged();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_right, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // Drops taps from holders being removed or whose position is outside the current list.
            if (position < 0 || position >= getItemCount()) {
                return;
            }
            Condition.DataEntity.DictDTOListEntity item = contentList.get(position);
            // Without a selection object, a tap still redraws and reports the click, but nothing
            // is recorded.
            if (selectedItem != null) {
                selectedItem.setDictNum(item.getDictNum());
                selectedItem.setDictValue(item.getDictValue());
            }
            // The previously checked row must also be redrawn, so the whole list is refreshed
            // rather than one item.
            notifyDataSetChanged();
            // The selection object is written before this call, so code reached from it can read
            // the new value.
            onItemHolderClick(holder);
            // The picker opens after the custom value has been selected, so the custom row is
            // already checked while the picker is shown.
            if (fragment != null && CUSTOM_TIME.equalsIgnoreCase(item.getDictNum())) {
                fragment.startActivityForResult(new Intent(context, CustomTimeActivity.class),
                        OrderContractFragment.REQUEST_CODE_CUSTOM_TIME);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        Condition.DataEntity.DictDTOListEntity item = contentList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivSelected = holder.getView(R.id.iv_selected);
        tvName.setText(item.getDictValue() == null ? "" : item.getDictValue());
        boolean custom = CUSTOM_TIME.equalsIgnoreCase(item.getDictNum());
        ivSelected.setImageResource(custom ? R.mipmap.arrow : R.mipmap.chose1);
        ((TextView) holder.getView(R.id.tv_content)).setText(custom && customTime != null ? customTime : "");
        // Matched ignoring case: a row dictNum "zdy" matches a selected "ZDY". A null dictNum on
        // the row never matches.
        boolean selected = item.getDictNum() != null && selectedItem != null
                && item.getDictNum().equalsIgnoreCase(selectedItem.getDictNum());
        // The custom row's arrow stays visible even when that row is not selected, while its text
        // colour still follows the selection.
        ivSelected.setVisibility(selected || custom ? View.VISIBLE : View.GONE);
        tvName.setTextColor(ContextCompat.getColor(context, selected ? R.color.colorAccent : R.color.normal_black_1));
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }
}
