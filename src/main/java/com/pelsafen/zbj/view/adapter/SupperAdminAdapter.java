/*
 * Lists super-admin entries, each showing a name and an optional note taken from the user type
 * name. onBindViewHolder copies the two strings into the row, and each ViewHolder sends taps on
 * its whole row to the inherited onItemHolderClick, passing itself.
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
import com.pelsafen.zbj.model.http.entity.SupperAdminDTO;

import java.util.List;

public class SupperAdminAdapter extends BaseRecyclerViewAdapter<SupperAdminAdapter.ViewHolder> {

    private Context context;
    private List<SupperAdminDTO.DataBean> contentList;

    public SupperAdminAdapter(Context context, List<SupperAdminDTO.DataBean> contentBean) {
        this.context = context;
        this.contentList = contentBean;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supper_admin_list, parent,
                false);
        return new ViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(SupperAdminAdapter.ViewHolder holder, int position) {
        SupperAdminDTO.DataBean dataBean = contentList.get(position);
        // An empty or null name shows as blank text, and the row stays visible.
        if (!TextUtils.isEmpty(dataBean.getName())) {
            holder.tvSupperAdminName.setText(dataBean.getName());
        } else {
            holder.tvSupperAdminName.setText("");
        }
        // The note is hidden rather than blanked when empty; VISIBLE is set again on the other
        // branch so a recycled row that was hidden earlier reappears.
        if (!TextUtils.isEmpty(dataBean.getUserTypeName())) {
            holder.tvSupperAdminNote.setText(dataBean.getUserTypeName());
            holder.tvSupperAdminNote.setVisibility(View.VISIBLE);
        } else {
            holder.tvSupperAdminNote.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_supper_admin_name)
        TextView tvSupperAdminName;
        @BindView(R.id.tv_supper_admin_note)
        TextView tvSupperAdminNote;

        ViewHolder(View view, SupperAdminAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is set once per holder, not on each bind, so it stays tied to the
            // holder rather than to a fixed position.
            itemView.setOnClickListener(v -> adapter.onItemHolderClick(ViewHolder.this));
        }
    }
}
