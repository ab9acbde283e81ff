/*
 * Shows a list of audio recordings as bars whose width grows with each recording's time. The
 * constructor reads the screen width once to fix the minimum and maximum bar widths, and the type
 * argument decides, through each ViewHolder, whether a delete icon is shown. onBindViewHolder
 * fills the time label, sizes the bar and routes taps on the bar and on the delete icon to the one
 * listener set by setOnItemViewClickListener; with no listener set, taps do nothing.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.Recorder;

import java.util.List;

public class RecorderAdapter extends BaseRecyclerViewAdapter<RecorderAdapter.ViewHolder> {
    private Context mContext;
    private List<Recorder> mDatas;

    private int mMinItemWidth;
    private int mMaxItemWidth;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds CAN_EDIT or ONLY_SHOW; each ViewHolder reads it when created to show or hide its
     * delete icon.
     */
    private int fromType;
    private OnItemClickListener onItemClickListener;
    private View itemView;
    /**
     * 可编辑，录音底部是删除录音
     */
    public static final int CAN_EDIT = 0;
    /**
     * 浏览模式下，录音底部什么都没有
     */
    public static final int ONLY_SHOW = 1;

    public interface OnItemClickListener {
        void onPlayRecorderClick(View view, int position);
        void onDeleteRecorderClick(View view, int position);
    }

    public RecorderAdapter(Context context, List<Recorder> datas, int type) {
        mDatas = datas;
        mContext = context;
        fromType = type;
        mLayoutInflater = LayoutInflater.from(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Pixel bounds for the bar width: on a 1080-pixel-wide screen the maximum is 702 and the
        // minimum 270.
        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.65f);
        mMinItemWidth = (int) (outMetrics.widthPixels * 0.25f);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_recorder,
                parent, false);
        return new ViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Recorder recorder = mDatas.get(position);

        // Rounds the time to a whole number and appends a double quote, so 4.6 shows as 5".
        holder.seconds.setText(Math.round(recorder.getTime()) + "\"");
        ViewGroup.LayoutParams lp = holder.length.getLayoutParams();
        // Width is the minimum plus one sixtieth of the maximum per unit of time: on a 1080-pixel
        // screen a time of 10 gives 270 + 702/60*10 = 387, and a time of 60 gives 972.
        lp.width = (int) (mMinItemWidth + mMaxItemWidth / 60f * recorder.getTime());
        //设置点击
        holder.length.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onPlayRecorderClick(holder.mAnimView, position);
            }
        });
        //删除按钮事件
        holder.ivDeleteRecorder.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDeleteRecorderClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemViewClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recorder_time)
        TextView seconds;
        @BindView(R.id.ll_recorder_length)
        View length;
        @BindView(R.id.id_recorder_anim)
        View mAnimView;
        @BindView(R.id.iv_delete_recorder)
        ImageView ivDeleteRecorder;

        ViewHolder(View itemView, RecorderAdapter recorderAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads the enclosing adapter's fromType; a value other than the two constants leaves
            // the icon's visibility as the layout set it.
            if (fromType == CAN_EDIT) {
                ivDeleteRecorder.setVisibility(View.VISIBLE);
            } else if (fromType == ONLY_SHOW) {
                ivDeleteRecorder.setVisibility(View.GONE);
            }
        }

    }


}
