/*
 * Binds the function menus as grid cells plus one trailing "more" cell, so getItemCount is the
 * menu count plus one. A position at or past the menu count is the more cell in two places. When
 * binding, it gets a fixed icon and label. When tapped, it calls onMoreClick instead of
 * onItemClick. Menu icons come from iconOf, which maps known url strings to drawables and anything
 * else to a grey colour resource.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.FunctionMenu;

import java.util.List;

/**
 * Home page grid of function menus (icon chosen by the menu url, and name), ended by a "more"
 * cell that opens the menu settings.
 */
public class FunctionMenuAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<FunctionMenu> contentList;
    /**
     * Read inside the click lambda at tap time, so it can be set after the holders exist.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onMoreClick(View view);

        void onItemClick(View view, int position);
    }

    public FunctionMenuAdapter(Context context, List<FunctionMenu> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_function_menu, parent, false));
        // Which callback runs is decided at tap time from the holder's current position. The same
        // holder therefore works as a menu cell or the more cell after recycling.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // Taps are ignored without a listener or while the holder has no position.
            if (onItemClickListener == null || position < 0) {
                return;
            }
            // With 5 menus the cells are 0 to 5, and a tap on cell 5 is the more cell.
            if (position >= size()) {
                onItemClickListener.onMoreClick(v);
            } else {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        if (position >= size()) {
            ivIcon.setImageResource(R.mipmap.icon_top_more);
            tvName.setText(R.string.adapter_more);
            // Returns early so the list lookup below never indexes past the menus.
            return;
        }
        FunctionMenu item = contentList.get(position);
        // Set on each bind because a recycled holder may have shown the more icon.
        ivIcon.setImageResource(iconOf(item.getUrl()));
        tvName.setText(item.getName() == null ? "" : item.getName());
    }

    /**
     * The icon for a menu url, as on the menu settings screen; unknown urls get a plain grey
     * square.
     */
    private static int iconOf(String url) {
        // A switch on a null String throws NullPointerException, so null is handled first and gets
        // the same grey fallback.
        if (url == null) {
            return R.color.weak_color_light;
        }
        // Urls must match exactly, with case counted. Two of the urls fall through to the same
        // icon.
        switch (url) {
            case "customer/list":
                return R.mipmap.icon_home_khcx;
            case "customer/add":
                return R.mipmap.icon_home_khlr;
            case "salesChance/list":
                return R.mipmap.icon_home_ywgz;
            case "task/list":
                return R.mipmap.icon_home_wdrw;
            case "report/getDailyPaper":
                return R.mipmap.icon_home_mypaper;
            case "report/detail":
                return R.mipmap.icon_home_bb;
            case "commonResource/list":
            case "customer/listNoPrincipalUser":
                return R.mipmap.icon_home_ghgl;
            case "businessSalesOrder/list":
                return R.mipmap.icon_home_htdd;
            case "outwork/list":
                return R.mipmap.icon_home_wq;
            default:
                return R.color.weak_color_light;
        }
    }

    private int size() {
        return contentList == null ? 0 : contentList.size();
    }

    @Override
    public int getItemCount() {
        // The extra one is the more cell, so even a null menu list shows it.
        return size() + 1;
    }
}
