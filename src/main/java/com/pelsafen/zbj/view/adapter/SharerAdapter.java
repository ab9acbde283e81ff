package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.Sharer;

import java.util.List;

/**
 * Colleagues (sharers, followers). In multiple-choice mode each row has a check box, checked when
 * the colleague's id is in the selected list; toggling it is reported to the listener, which
 * keeps that list.
 */
public class SharerAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    /**
     * The from_type value of SharerFragment that allows choosing several colleagues.
     */
    private static final int TYPE_CHECK_MULTIPLE = 1;

    private Context context;
    private List<Sharer.DataEntity.ContentEntity> contentList;
    private int fromType;
    /**
     * Null means nothing is selected.
     */
    private List<Sharer.DataEntity.ContentEntity> selectedSharerList;
    private OnCheckboxClickListener onCheckboxClickListener;

    public interface OnCheckboxClickListener {
        void onCheckboxClick(int position, boolean isChecked, Sharer.DataEntity.ContentEntity sharer);
    }

    public SharerAdapter(Context context, List<Sharer.DataEntity.ContentEntity> contentList, int fromType) {
        this.context = context;
        this.contentList = contentList;
        this.fromType = fromType;
    }

    /**
     * The list is kept, not copied, so the caller's later additions and removals show on the
     * next bind.
     */
    public void setSelectedSharerList(List<Sharer.DataEntity.ContentEntity> selectedSharerList) {
        this.selectedSharerList = selectedSharerList;
    }

    public void setOnCheckboxClickListener(OnCheckboxClickListener onCheckboxClickListener) {
        this.onCheckboxClickListener = onCheckboxClickListener;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sharer, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        Sharer.DataEntity.ContentEntity item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() == null ? "" : item.getName());
        CheckBox cbSelect = holder.getView(R.id.cb_select);
        // Outside multiple-choice mode no check listener is attached, so no toggles are reported.
        if (fromType != TYPE_CHECK_MULTIPLE) {
            cbSelect.setVisibility(View.GONE);
            return;
        }
        cbSelect.setVisibility(View.VISIBLE);
        // The listener is removed first so restoring a recycled row's state is not reported.
        cbSelect.setOnCheckedChangeListener(null);
        // The box shows selection state from the caller's list; the adapter never changes that
        // list itself.
        cbSelect.setChecked(isSelected(item));
        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCheckboxClickListener != null) {
                // The position is the one captured at bind and goes stale if rows move without a
                // rebind.
                onCheckboxClickListener.onCheckboxClick(position, isChecked, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * Matches by id rather than by reference, so entries from another response still count as
     * selected. A null id is never selected. The lookup is a linear scan per bind.
     */
    private boolean isSelected(Sharer.DataEntity.ContentEntity item) {
        if (selectedSharerList == null || item.getId() == null) {
            return false;
        }
        for (Sharer.DataEntity.ContentEntity selected : selectedSharerList) {
            if (item.getId().equals(selected.getId())) {
                return true;
            }
        }
        return false;
    }
}
