/*
 * Binds outwork records: user name, date and address as text, plus a row of photo thumbnails that
 * is rebuilt on every bind. Thumbnails load through Glide with one shared set of options. A tap on
 * a thumbnail starts PictureViewerActivity with the record's full URL list and the tapped index.
 * The rows themselves have no click handling.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.library.util.DensityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.PictureViewerActivity;
import com.pelsafen.zbj.model.http.entity.OutworkDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Outwork clock-in records: who, when, where, and the photos taken. Tapping a photo opens the
 * picture viewer at that photo.
 */
public class OutworkAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<OutworkDTO> contentList;
    /**
     * One set of options is shared by every thumbnail. It crops to fill the square and shows a
     * flat colour while loading and when loading fails.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.color.weak_color_light)
            .error(R.color.weak_color_light);

    public OutworkAdapter(Context context, List<OutworkDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outwork, parent, false);
        // No listener is set here, so only the thumbnails react to taps.
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        OutworkDTO item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getUserName() == null ? "" : item.getUserName());
        ((TextView) holder.getView(R.id.tv_date)).setText(item.getOutworkDate() == null ? "" : item.getOutworkDate());
        ((TextView) holder.getView(R.id.tv_address)).setText(item.getAddress() == null ? "" : item.getAddress());
        // Each record supplies its own URL list. Thumbnails are rebuilt from it every time the row
        // is bound.
        showImages(holder.getView(R.id.ll_images), item.getImageUrlList());
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    private void showImages(LinearLayout llImages, List<String> urls) {
        // A recycled row still holds the previous record's thumbnails. Without this call they
        // would pile up.
        llImages.removeAllViews();
        if (urls == null || urls.isEmpty()) {
            // A null or empty list hides the strip so it takes no space.
            llImages.setVisibility(View.GONE);
            return;
        }
        llImages.setVisibility(View.VISIBLE);
        // Thumbnails are square, with the same size for width and height.
        int size = DensityUtils.dip2px(context, 60);
        for (int i = 0; i < urls.size(); i++) {
            ImageView ivImage = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = DensityUtils.dip2px(context, 8);
            Glide.with(context).load(urls.get(i)).apply(options).into(ivImage);
            // The loop index is copied to a final local so the lambda keeps the value for this
            // thumbnail: tapping the third thumbnail sends 2.
            final int index = i;
            ivImage.setOnClickListener(v -> {
                Intent intent = new Intent(context, PictureViewerActivity.class);
                // putStringArrayListExtra needs an ArrayList, so the URLs are copied into one.
                intent.putStringArrayListExtra(PictureViewerActivity.EXTRA_IMAGE_URLS, new ArrayList<>(urls));
                intent.putExtra(PictureViewerActivity.EXTRA_IMAGE_INDEX, index);
                context.startActivity(intent);
            });
            llImages.addView(ivImage, lp);
        }
    }
}
