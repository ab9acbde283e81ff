/*
 * Shows the picked image Uris in a RecyclerView and, while there is room, one trailing tile for
 * adding more. getItemCount adds that tile only below maxCount, and onBindViewHolder treats any
 * position at or past the list size as the add tile. Clicks are reported through the optional
 * listener; the adapter reads the list it was given and never changes it.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.zbj.R;

import java.util.List;

/**
 * Grid of picked images, each with a delete badge, followed by an add tile while fewer than the
 * maximum (8 unless given) are picked.
 */
public class AddImageAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private int maxCount = 8;
    private List<Uri> imageList;
    private OnItemClickListener onItemClickListener;
    private RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(R.color.weak_color_light).error(R.color.weak_color_light);

    public interface OnItemClickListener {
        void onAddButtonClick(View view);

        void onDeleteButtonClick(View v, int position);

        void onImageClick(View view, int position);
    }

    public AddImageAdapter(Context context, List<Uri> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    public AddImageAdapter(Context context, int maxCount, List<Uri> imageList) {
        this(context, imageList);
        this.maxCount = maxCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        // With 3 images and maxCount 8 there are 4 items, so position 3 is the add tile; with 8
        // images there are 8 items and no add tile.
        if (position >= size()) {
            ivDelete.setVisibility(View.GONE);
            // Clearing first cancels any image load still pending for this recycled view, so an
            // old picture cannot replace the add icon.
            Glide.with(context).clear(ivImage);
            ivImage.setImageResource(R.mipmap.btn_more_addto);
            ivImage.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onAddButtonClick(v);
                }
            });
            return;
        }
        ivDelete.setVisibility(View.VISIBLE);
        Glide.with(context).load(imageList.get(position)).apply(options).into(ivImage);
        ivImage.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition() gives the position at click time, which stays right after
                // items are removed; it can be -1 (NO_POSITION) while a change is pending.
                onItemClickListener.onImageClick(v, holder.getAdapterPosition());
            }
        });
        ivDelete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDeleteButtonClick(v, holder.getAdapterPosition());
            }
        });
    }

    private int size() {
        // A null list counts as empty, so the grid then shows only the add tile as long as
        // maxCount is above 0.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public int getItemCount() {
        // If the list holds maxCount or more images, the count is the list size and every item is
        // an image.
        return size() < maxCount ? size() + 1 : size();
    }
}
