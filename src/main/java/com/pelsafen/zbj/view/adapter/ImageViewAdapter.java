/*
 * Binds a list of image URL strings to image cells, loading each with Glide under one shared set
 * of request options. Taps are passed to the base adapter's onItemHolderClick with the holder.
 */
package com.pelsafen.zbj.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;

import java.util.List;

/**
 * Grid of images loaded from their URLs; a tap reports the position.
 */
public class ImageViewAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private List<String> contentList;
    /**
     * Centre-crops into the cell and shows a light grey colour both while loading and when loading
     * fails. Built once and reused for every row.
     */
    private RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(R.color.weak_color_light).error(R.color.weak_color_light);

    public ImageViewAdapter(List<String> contentList) {
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_view, parent, false));
        holder.itemView.setOnClickListener(v -> onItemHolderClick(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        // The request is tied to the ImageView's context. Loading into a recycled ImageView
        // replaces its earlier request, so an image from a previous row does not land in the
        // reused cell.
        Glide.with(ivImage.getContext()).load(contentList.get(position)).apply(options).into(ivImage);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return contentList == null ? 0 : contentList.size();
    }
}
