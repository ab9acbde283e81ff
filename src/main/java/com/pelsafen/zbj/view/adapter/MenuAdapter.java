/*
 * Backs a draggable grid of function-menu tiles in one of two modes, SHOW or UNSHOW, chosen at
 * construction. getView fills each tile with its name and an icon that judgeFunctionMenu picks
 * from the item's url. While edit mode is on, getView also shows a per-tile button that calls back
 * into MenuSettingFragment with the tile's position. setEdit and endEdit flip edit mode and
 * redraw, and reOrder moves an item when a drag ends. The list passed in is used and changed in
 * place, so the fragment and the adapter share it.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.FunctionMenu;
import com.pelsafen.zbj.view.fragment.MenuSettingFragment;
import com.pelsafen.zbj.view.widget.drag.DragAdapterInterface;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter implements DragAdapterInterface {

    /**
     * Mode values: SHOW tiles get a delete image on their button, UNSHOW tiles get an add-to
     * image, and each mode routes the button to a different fragment method.
     */
    public static final int SHOW = 0;
    public static final int UNSHOW = 1;
    private int type = SHOW;
    /**
     * When true every tile shows its button; it changes only through setEdit and endEdit, which
     * also redraw.
     */
    private boolean IsEdit = false;

    private MenuSettingFragment fragment;
    private Context context;
    private List<FunctionMenu> contentList = new ArrayList<>();

    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.color.weak_color_light)
            .error(R.color.weak_color_light);

    public MenuAdapter(Context context, MenuSettingFragment fragment, int type, List<FunctionMenu> contentList) {
        this.context = context;
        this.fragment = fragment;
        this.type = type;
        this.contentList = contentList;
    }

    /**
     * Replaces the contents inside the existing list object rather than swapping the reference, so
     * the shared list stays shared; it does not call notifyDataSetChanged itself.
     */
    public void setDatas(List<FunctionMenu> datas) {
        this.contentList.clear();
        this.contentList.addAll(datas);
    }

    @Override
    public int getCount() {
        return this.contentList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever reOrder moves items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionMenu item = contentList.get(position);

        Holder holder;
        // Views are recycled: a new tile is inflated and its child views cached in a Holder tag
        // only when no convertView is offered.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, null);
            holder.flContainer = convertView.findViewById(R.id.fl_container);
            holder.icon = convertView.findViewById(R.id.icon);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.ivDelete = convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The listener is replaced on every bind so that it captures the current position, not the
        // one the recycled view last showed.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == SHOW) {
                    fragment.deleteMenuShow(position);
                } else if (type == UNSHOW) {
                    fragment.deleteMenuUnshow(position);
                }
            }
        });
        // Visibility and image are both set on every bind because a recycled view keeps whatever
        // the previous tile left on it.
        if (IsEdit) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }
        if (type == SHOW) {
            holder.ivDelete.setImageResource(R.mipmap.btn_home_del);
        } else if (type == UNSHOW) {
            holder.ivDelete.setImageResource(R.mipmap.btn_more_addto);
        }

        if (!TextUtils.isEmpty(item.getName())) {
            holder.tvName.setText(item.getName());
        } else {
            holder.tvName.setText("");
        }

        judgeFunctionMenu(item.getUrl(), holder.icon);

        // The container background is reset to the same light colour on every bind.
        holder.flContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.weak_color_light));
        return convertView;
    }

    @Override
    public void reOrder(int startPosition, int endPosition) {
        // Moves by removing then inserting: for [A, B, C, D], reOrder(0, 2) removes A to give [B,
        // C, D] and inserts it at 2, giving [B, C, A, D]. An endPosition at or past the size
        // leaves the list unchanged; startPosition is not range-checked here.
        if (endPosition < contentList.size()) {
            FunctionMenu object = this.contentList.remove(startPosition);
            this.contentList.add(endPosition, object);
            notifyDataSetChanged();
        }
    }

    public void setEdit() {
        IsEdit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        IsEdit = false;
        notifyDataSetChanged();
    }

    public boolean getEditStatue() {
        return IsEdit;
    }

    class Holder {
        public View flContainer;
        public ImageView icon;
        public TextView tvName;
        public ImageView ivDelete;
    }

    /**
     * Loads the icon that matches the menu url into the given view.
     */
    private void judgeFunctionMenu(String url, ImageView imageView) {

        // Maps each known url to its icon resource; commonResource/list and
        // customer/listNoPrincipalUser share one icon, and any other url gets the plain light
        // colour. A null url makes the switch throw NullPointerException.
        switch (url) {
            case "customer/add":
                Glide.with(context).load(R.mipmap.icon_home_khlr)
                        .apply(options)
                        .into(imageView);
                break;

            case "customer/list":
                Glide.with(context).load(R.mipmap.icon_home_khcx)
                        .apply(options)
                        .into(imageView);
                break;

            case "salesChance/list":
                Glide.with(context).load(R.mipmap.icon_home_ywgz)
                        .apply(options)
                        .into(imageView);
                break;

            case "task/list":
                Glide.with(context).load(R.mipmap.icon_home_wdrw)
                        .apply(options)
                        .into(imageView);
                break;

            case "report/getDailyPaper":
                Glide.with(context).load(R.mipmap.icon_home_mypaper)
                        .apply(options)
                        .into(imageView);
                break;

            case "report/detail":
                Glide.with(context).load(R.mipmap.icon_home_bb)
                        .apply(options)
                        .into(imageView);
                break;

            case "commonResource/list":
                Glide.with(context).load(R.mipmap.icon_home_ghgl)
                        .apply(options)
                        .into(imageView);
                break;

            case "businessSalesOrder/list":
                Glide.with(context).load(R.mipmap.icon_home_htdd)
                        .apply(options)
                        .into(imageView);
                break;

            case "customer/listNoPrincipalUser":
                Glide.with(context).load(R.mipmap.icon_home_ghgl)
                        .apply(options)
                        .into(imageView);
                break;

            case "outwork/list":
                Glide.with(context).load(R.mipmap.icon_home_wq)
                        .apply(options)
                        .into(imageView);
                break;

            default:
                Glide.with(context).load(R.color.weak_color_light)
                        .apply(options)
                        .into(imageView);
                break;
        }
    }
}
