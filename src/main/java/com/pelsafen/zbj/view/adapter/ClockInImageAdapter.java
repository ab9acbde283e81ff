/*
 * Shows photo Uris in item_clock_in_image cells and loads each one with Glide using shared
 * centerCrop options, with a colour placeholder for both loading and error. Taps on the image and
 * on the delete view are reported through the optional OnItemClickListener, together with the
 * holder's adapter position at the moment of the tap. The adapter itself never changes imageList,
 * so removing a photo and notifying is up to the listener's owner.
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
 * Grid of the photos taken for a clock-in, each with a delete badge; photos are added from the
 * screen's own button.
 */
public class ClockInImageAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<Uri> imageList;
    private OnItemClickListener onItemClickListener;
    /**
     * Built once and reused for every cell instead of being rebuilt per bind.
     */
    private RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(R.color.weak_color_light).error(R.color.weak_color_light);

    public interface OnItemClickListener {
        /**
         * The position comes from getAdapterPosition, which is RecyclerView.NO_POSITION when the
         * holder is no longer tied to an item.
         */
        void onDeleteButtonClick(View v, int position);

        void onImageClick(View view, int position);
    }

    public ClockInImageAdapter(Context context, List<Uri> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clock_in_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        Glide.with(context).load(imageList.get(position)).apply(options).into(ivImage);
        // Listeners are replaced on every bind. Reading the position at tap time keeps the index
        // correct after cells above have been removed.
        ivImage.setOnClickListener(v -> {
            // Taps are ignored until a listener is set.
            if (onItemClickListener != null) {
                onItemClickListener.onImageClick(v, holder.getAdapterPosition());
            }
        });
        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDeleteButtonClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
        return imageList == null ? 0 : imageList.size();
    }
}
