/*
 * Binds follow-up records: author and time, then way, content and address lines that are hidden
 * when empty. A next-contact line is built from an HTML format string. A photo strip and a list of
 * voice clips are rebuilt on every bind. Photo taps start PictureViewerActivity with all URLs and
 * the tapped index. Clip taps hand the clip's URL to MediaManager.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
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
import com.pelsafen.zbj.model.http.entity.AudioDTO;
import com.pelsafen.zbj.model.http.entity.RecordDTO;
import com.pelsafen.zbj.view.util.audio.MediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Follow-up records of a customer, task or business: author, time, follow way, content,
 * address, next contact time, photos (open the picture viewer) and voice clips (play on tap).
 */
public class RecordCommonAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<RecordDTO> contentList;
    /**
     * Shared by every thumbnail. It crops to fill the square and shows a flat colour while loading
     * and when loading fails.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.color.weak_color_light)
            .error(R.color.weak_color_light);

    public RecordCommonAdapter(Context context, List<RecordDTO> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_common, parent, false);
        // Rows have no click listener. Only thumbnails and clip lines react to taps.
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        RecordDTO item = contentList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getCreateUserName() == null ? "" : item.getCreateUserName());
        ((TextView) holder.getView(R.id.tv_time)).setText(item.getCreateTime() == null ? "" : item.getCreateTime());
        TextView tvWay = holder.getView(R.id.tv_way);
        tvWay.setText(item.getWayName() == null ? "" : item.getWayName());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line and the row
        // collapses around it.
        tvWay.setVisibility(TextUtils.isEmpty(item.getWayName()) ? View.GONE : View.VISIBLE);
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(item.getContent() == null ? "" : item.getContent());
        tvContent.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        TextView tvAddress = holder.getView(R.id.tv_address);
        tvAddress.setText(item.getAddress() == null ? "" : item.getAddress());
        tvAddress.setVisibility(TextUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);
        // The next-contact line goes through setDetail, so the format resource may contain markup.
        setDetail(holder.getView(R.id.tv_next_time), context.getString(R.string.next_contact_time_format),
                item.getNextContactTime());
        showImages(holder.getView(R.id.ll_images), item.getImageUrlList());
        showAudios(holder.getView(R.id.ll_audios), item.getAudioUrlList());
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * Fills toFormatStr with detail through String.format and parses the result as HTML. A null or
     * empty detail hides the view instead.
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            // The one-argument fromHtml is the only form before API 24 (N). From N the flag
            // version is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Clears first because recycled rows keep the previous record's thumbnails.
     */
    private void showImages(LinearLayout llImages, List<String> urls) {
        llImages.removeAllViews();
        // Visibility is set before the null check. An empty list hides the strip and then the loop
        // runs zero times.
        llImages.setVisibility(urls == null || urls.isEmpty() ? View.GONE : View.VISIBLE);
        if (urls == null) {
            return;
        }
        int size = DensityUtils.dip2px(context, 60);
        for (int i = 0; i < urls.size(); i++) {
            ImageView ivImage = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = DensityUtils.dip2px(context, 8);
            Glide.with(context).load(urls.get(i)).apply(options).into(ivImage);
            // Captures the loop index for the lambda: tapping the second thumbnail sends 1.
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

    /**
     * One tappable line per clip with its length in seconds; a tap stops whatever is playing and
     * plays that clip.
     */
    private void showAudios(LinearLayout llAudios, List<AudioDTO> audios) {
        // Removes the previous record's clip lines from a recycled row.
        llAudios.removeAllViews();
        // Null and empty lists both hide the section. An empty list leaves the loop with nothing
        // to add.
        llAudios.setVisibility(audios == null || audios.isEmpty() ? View.GONE : View.VISIBLE);
        if (audios == null) {
            return;
        }
        int padding = DensityUtils.dip2px(context, 6);
        for (AudioDTO audio : audios) {
            TextView tvAudio = new TextView(context);
            tvAudio.setText(context.getString(R.string.record_audio_format,
                    audio.getAudioLength() == null ? "" : audio.getAudioLength()));
            tvAudio.setTextColor(ContextCompat.getColor(context, R.color.blue));
            tvAudio.setPadding(0, padding, padding * 2, padding);
            // The URL is read at bind time and captured, so each line plays the clip it was built
            // for.
            final String url = audio.getAudioUrl();
            tvAudio.setOnClickListener(v -> {
                MediaManager.release();
                // The completion callback does nothing, so no view changes when a clip ends.
                MediaManager.playSound(url, mp -> {
                });
            });
            llAudios.addView(tvAudio);
        }
    }
}
